package com.google.appinventor.components.runtime;

import android.view.ViewGroup;

/** Run once the form is initialized: posts AddedToContainer on the arrangement's view. */
class ArrangementInitRunnable implements Runnable {
    final ArrangementBase arrangement;
    final ViewGroup view;

    ArrangementInitRunnable(ArrangementBase arrangement, ViewGroup view) {
        this.arrangement = arrangement;
        this.view = view;
    }

    @Override
    public void run() {
        this.view.post(new ArrangementAddedRunnable(this.arrangement));
    }
}
