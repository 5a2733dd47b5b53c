/*
 * Non-visible timer on a main-looper Handler: the constructor enables it, so ticks start at the
 * default 1000 ms before any property is set, and each tick re-posts itself before it fires Timer.
 * TimerEnabled and TimerInterval both remove any pending tick and post a new one while enabled, so
 * at most one tick is queued.
 */
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleProperty;

/** Non-visible timer: fires Timer every TimerInterval ms on the main thread while enabled. */
public class Clock implements Component, Runnable {
    private final Form form;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval = 1000;
    private boolean enabled;

    public Clock(ComponentContainer container) {
        this.form = container.$form();
        TimerEnabled(true);
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this.form;
    }

    @SimpleProperty
    @DesignerProperty(editorType = "non_negative_integer", defaultValue = "1000")
    public void TimerInterval(int interval) {
        // Reapplying the current enabled state makes the new interval take effect at once, counted
        // from now; while disabled, nothing is posted.
        this.interval = interval;
        TimerEnabled(this.enabled);
    }

    @SimpleProperty
    public boolean TimerEnabled() {
        return this.enabled;
    }

    // Turning on (again) restarts the wait for the next tick.
    @SimpleProperty
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    public void TimerEnabled(boolean enabled) {
        this.enabled = enabled;
        this.handler.removeCallbacks(this);
        if (enabled) {
            // An interval of 0 posts the tick with no delay, so it runs on the next pass of the
            // main loop.
            this.handler.postDelayed(this, this.interval);
        }
    }

    @Override
    public void run() {
        // Re-posted before Timer runs, so a handler that turns the timer off removes this new tick
        // and no further tick fires.
        this.handler.postDelayed(this, this.interval);
        Timer();
    }

    @SimpleEvent
    public void Timer() {
        EventDispatcher.dispatchEvent(this, "Timer");
    }
}
