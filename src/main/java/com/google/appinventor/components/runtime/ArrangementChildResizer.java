/*
 * Runnable that retries sizing a child of an arrangement: it stores the component, target width,
 * remaining tries and size callback, and when run passes them back to setComponentWidth.
 */
package com.google.appinventor.components.runtime;

class ArrangementChildResizer implements Runnable {
    final ArrangementBase arrangement;
    final AndroidViewComponent component;
    final int width;
    final int tries;
    final ArrangementBase.SizeSetter callback;

    ArrangementChildResizer(ArrangementBase arrangementBase, AndroidViewComponent componentView, int width,
                            int tries, ArrangementBase.SizeSetter callback) {
        this.arrangement = arrangementBase;
        this.component = componentView;
        this.width = width;
        this.tries = tries;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Each run passes one fewer try, so a task built with tries 3 calls setComponentWidth with
        // 2, and repeated rescheduling counts the attempts down.
        this.arrangement.setComponentWidth(this.component, this.width, this.tries - 1, this.callback);
    }
}
