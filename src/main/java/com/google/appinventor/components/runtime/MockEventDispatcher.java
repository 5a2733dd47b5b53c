/*
 * Runnable that holds one gesture's action, timestamp, meta state and x/y position for a
 * MockEvent; run is declared native, so the dispatch itself is not written in Java.
 */
package com.google.appinventor.components.runtime;

class MockEventDispatcher implements Runnable {
    final MockEvent event;
    final int action;
    final long timestamp;
    final int metaState;
    final float x;
    final float y;

    MockEventDispatcher(MockEvent mockEvent, int gestureAction, long gestureTimestamp, int gestureMetaState,
                        float xPosition, float yPosition) {
        this.event = mockEvent;
        this.action = gestureAction;
        this.timestamp = gestureTimestamp;
        this.metaState = gestureMetaState;
        this.x = xPosition;
        this.y = yPosition;
    }

    @Override
    public native void run();
}
