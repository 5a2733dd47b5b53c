package com.google.appinventor.components.runtime;

import android.content.Context;
import android.view.MotionEvent;

/** Feeds touch events to a subclass: pointers going down or up, and two-finger moves. */
public abstract class TouchDetector {
    protected final Context context;
    // The event before the current one
    protected MotionEvent previousEvent;
    private MotionEvent lastEvent;

    public TouchDetector(Context context) {
        this.context = context;
    }

    protected abstract void onPointerDown(int pointerId, MotionEvent ev);

    protected abstract void onPointerUp(int pointerId, MotionEvent ev);

    // Moves the last event seen to previousEvent and keeps a copy of this one
    protected void updatePointers(MotionEvent ev) {
        previousEvent = lastEvent;
        lastEvent = MotionEvent.obtain(ev);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        int pointerId = ev.getPointerId(ev.getActionIndex());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                onPointerDown(pointerId, ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(pointerId, ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() == 2) {
                    updatePointers(ev);
                    return true;
                }
                break;
        }
        lastEvent = MotionEvent.obtain(ev);
        return true;
    }
}
