/*
 * Wraps an Image whose drawable may be an ImageAnimator, letting blocks start, pause, stop, seek
 * and loop it, and raising AnimationStart and AnimationStop. Apart from AnimationCompleted, each
 * method first checks the drawable's type; without an animator, queries give 0 or false and
 * commands do nothing. The loop count and start flag are kept in fields so that onLoaded can apply
 * them to each newly loaded drawable.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;

public final class AnimationImage extends Image {
    private boolean startOnLoaded = true;
    private int loopCount = 0;

    public AnimationImage(ComponentContainer container) {
        super(container);
    }

    @Override
    @SimpleEvent
    public void AnimationCompleted() {
        // The finally block runs the finish check even when the inherited completion handler
        // throws.
        try {
            super.AnimationCompleted();
        } finally {
            // Only a finished animator is stopped and followed by AnimationStop, so that event
            // comes after the completion event.
            if (((ImageAnimator) this.drawable).isFinished()) {
                ((ImageAnimator) this.drawable).stop();
                AnimationStop();
            }
        }
    }

    @SimpleEvent
    public void AnimationStart() {
        EventDispatcher.dispatchEvent(this, "AnimationStart");
    }

    @SimpleEvent
    public void AnimationStop() {
        EventDispatcher.dispatchEvent(this, "AnimationStop");
    }

    @SimpleFunction
    public int GetDuration() {
        if (this.drawable instanceof ImageAnimator) {
            return ((ImageAnimator) this.drawable).getDuration();
        }
        return 0;
    }

    @SimpleProperty
    public int LoopCount() {
        if (this.drawable instanceof ImageAnimator) {
            return ((ImageAnimator) this.drawable).getLoopCount();
        }
        return 0;
    }

    @SimpleProperty
    @DesignerProperty(editorType = "integer", defaultValue = "0")
    public void LoopCount(int loopCount) {
        // Stored even without an animator, so onLoaded can apply it to a drawable loaded later.
        this.loopCount = loopCount;
        if (this.drawable instanceof ImageAnimator) {
            ((ImageAnimator) this.drawable).setLoopCount(loopCount);
        }
    }

    @SimpleFunction
    public void Pause() {
        if (this.drawable instanceof ImageAnimator) {
            ((ImageAnimator) this.drawable).pause();
        }
    }

    @SimpleFunction
    public boolean Playing() {
        if (this.drawable instanceof ImageAnimator) {
            return ((ImageAnimator) this.drawable).isPlaying();
        }
        return false;
    }

    @SimpleFunction
    public void SeekTo(int ms) {
        if (this.drawable instanceof ImageAnimator) {
            ((ImageAnimator) this.drawable).seekTo(ms);
        }
    }

    @SimpleFunction
    public void Start() {
        // Because of the isPlaying guard, repeated calls start nothing more and raise
        // AnimationStart only once; Stop below uses the same guard.
        if ((this.drawable instanceof ImageAnimator) && !((ImageAnimator) this.drawable).isPlaying()) {
            ((ImageAnimator) this.drawable).start();
            AnimationStart();
        }
    }

    @SimpleProperty
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    public void StartOnLoaded(boolean startOnLoaded) {
        this.startOnLoaded = startOnLoaded;
    }

    @SimpleProperty
    public boolean StartOnLoaded() {
        return this.startOnLoaded;
    }

    @SimpleFunction
    public void Stop() {
        if ((this.drawable instanceof ImageAnimator) && ((ImageAnimator) this.drawable).isPlaying()) {
            ((ImageAnimator) this.drawable).stop();
            AnimationStop();
        }
    }

    @Override
    void onLoaded() {
        // A new animator is stopped and given the stored loop count first, so the Start call below
        // passes its not-playing guard and raises AnimationStart.
        if (this.drawable instanceof ImageAnimator) {
            ((ImageAnimator) this.drawable).stop();
            ((ImageAnimator) this.drawable).setLoopCount(this.loopCount);
            if (this.startOnLoaded) {
                Start();
            }
        }
    }
}
