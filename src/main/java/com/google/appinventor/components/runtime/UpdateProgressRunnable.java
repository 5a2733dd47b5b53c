package com.google.appinventor.components.runtime;

import android.app.ProgressDialog;

/** Shows the bytes downloaded so far in the progress dialog, if one is shown. */
final class UpdateProgressRunnable implements Runnable {
    private final ProgressDialog[] holder;
    private final int[] totalBytes;

    UpdateProgressRunnable(ProgressDialog[] holder, int[] totalBytes) {
        this.holder = holder;
        this.totalBytes = totalBytes;
    }

    @Override
    public void run() {
        if (holder[0] != null) {
            holder[0].setProgress(totalBytes[0]);
        }
    }
}
