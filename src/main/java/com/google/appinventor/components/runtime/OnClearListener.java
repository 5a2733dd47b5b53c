package com.google.appinventor.components.runtime;

/** Called when the form is cleared. */
public interface OnClearListener {
    void onClear();
}
