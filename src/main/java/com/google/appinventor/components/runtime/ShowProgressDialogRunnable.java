/*
 * Builds a progress dialog on the form and shows it, unless show is false. When show is false,
 * holder[0] keeps its old value, and UpdateProgressRunnable skips any update while that slot is
 * null. Progress and cancel state pass between the runnables only through the shared one-element
 * arrays.
 */
package com.google.appinventor.components.runtime;

import android.app.ProgressDialog;

/** Shows the download's progress dialog and keeps it in holder[0]; cancelling it sets cancelled[0]. */
final class ShowProgressDialogRunnable implements Runnable {
    private final ProgressDialog[] holder;
    private final Form form;
    private final int max;
    private final boolean show;
    private final boolean[] cancelled;

    /**
     * The arrays are kept by reference, so what run writes into them is seen by everyone holding
     * the same arrays.
     */
    ShowProgressDialogRunnable(ProgressDialog[] holder, Form form, int max, boolean show, boolean[] cancelled) {
        this.holder = holder;
        this.form = form;
        this.max = max;
        this.show = show;
        this.cancelled = cancelled;
    }

    @Override
    public void run() {
        if (!show) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(form);
        dialog.setMessage("正在下载安装包…");
        // An unknown size (max <= 0) gets a spinner.
        if (max > 0) {
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMax(max);
        }
        // Only a cancel, from the back key or a tap outside, sets the flag; a plain dismiss does
        // not.
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        // The dialog is stored before show, so any update that runs after this finds it.
        holder[0] = dialog;
        dialog.show();
    }
}
