package com.google.appinventor.components.runtime;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * An abstract class for detecting multi-touch (i.e. multiple finger) drag and resize events.
 */
public abstract class MultiTouchDetector extends TouchDetector {

    // Useful fields for handlers
    protected float centerX;
    protected float centerY;
    protected float deltaX;
    protected float deltaY;
    protected float prevDeltaX;
    protected float prevDeltaY;

    // Pointer ids, reset to -1 on every update
    private float pointer1Id;
    private float pointer2Id;

    // Screen bounds inset by the edge slop
    private float maxX;
    private float maxY;

    // Edge slop value
    private final float edgeSlop;

    /**
     * Constructor.
     *
     * @param context Android context
     */
    public MultiTouchDetector(Context context) {
        super(context);
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    protected static float getRawPointerX(MotionEvent ev, int pointerIndex) {
        final float offset = ev.getRawX() - ev.getX();
        if (pointerIndex < ev.getPointerCount()) {
            return offset + ev.getX(pointerIndex);
        }
        return 0;
    }

    protected static float getRawPointerY(MotionEvent ev, int pointerIndex) {
        final float offset = ev.getRawY() - ev.getY();
        if (pointerIndex < ev.getPointerCount()) {
            return offset + ev.getY(pointerIndex);
        }
        return 0;
    }

    @Override
    protected abstract void onPointerDown(int pointerId, MotionEvent ev);

    // Detect if this gesture touches the edge of the screen
    protected boolean isNearEdge(MotionEvent ev) {
        // Compute the screen bounds, inset by the edge slop
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        maxX = displayMetrics.widthPixels - edgeSlop;
        maxY = displayMetrics.heightPixels - edgeSlop;

        // Raw positions of the first and the second pointer
        float x = ev.getRawX();
        float y = ev.getRawY();
        float x2 = getRawPointerX(ev, 1);
        float y2 = getRawPointerY(ev, 1);

        // See if either pointer lies outside the bounds
        boolean startFail = x < edgeSlop || y < edgeSlop || x > maxX || y > maxY;
        boolean startFail2 = x2 < edgeSlop || y2 < edgeSlop || x2 > maxX || y2 > maxY;

        // True if at least one touch point is out of bounds
        return startFail || startFail2;
    }

    @Override
    protected abstract void onPointerUp(int pointerId, MotionEvent ev);

    @Override
    protected void updatePointers(MotionEvent ev) {
        super.updatePointers(ev);
        MotionEvent prevEv = previousEvent;
        pointer1Id = -1;
        pointer2Id = -1;
        float prevX1 = prevEv.getX(0);
        float prevY1 = prevEv.getY(0);
        float prevX2 = prevEv.getX(1);
        float prevY2 = prevEv.getY(1);
        prevDeltaX = prevX2 - prevX1;
        prevDeltaY = prevY2 - prevY1;
        float currX1 = ev.getX(0);
        float currY1 = ev.getY(0);
        float currX2 = ev.getX(1);
        float currY2 = ev.getY(1);
        deltaX = currX2 - currX1;
        deltaY = currY2 - currY1;
        centerX = (ev.getRawX() + getRawPointerX(ev, 1)) / 2;
        centerY = (ev.getRawY() + getRawPointerY(ev, 1)) / 2;
    }
}
