package com.google.appinventor.components.runtime;

/** Receives the made-up touch gestures MockEventDispatcher sends (its body is native). */
class MockEvent {
}
