package com.google.appinventor.components.runtime;

/** Called when the form pauses. */
public interface OnPauseListener {
    void onPause();
}
