/*
 * Reads the dialog from a shared one-element array when run, so a dialog stored after construction
 * is still closed; an empty slot does nothing.
 */
package com.google.appinventor.components.runtime;

import android.app.ProgressDialog;

/** Closes the progress dialog, if one is shown. */
final class DismissProgressDialogRunnable implements Runnable {
    private final ProgressDialog[] holder;

    DismissProgressDialogRunnable(ProgressDialog[] holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder[0] != null) {
            holder[0].dismiss();
        }
    }
}
