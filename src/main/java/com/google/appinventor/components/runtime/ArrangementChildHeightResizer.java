/*
 * Posted to retry a child's height: run hands the same arrangement, component, height and setter
 * back to arrangement.setComponentHeight with one fewer try.
 */
package com.google.appinventor.components.runtime;

/** Retries a percent height once the form may have a height (twin of ArrangementChildResizer). */
class ArrangementChildHeightResizer implements Runnable {
    final ArrangementBase arrangement;
    final AndroidViewComponent component;
    final int height;
    final int tries;
    final ArrangementBase.SizeSetter setter;

    ArrangementChildHeightResizer(ArrangementBase arrangement, AndroidViewComponent component, int height,
                                  int tries, ArrangementBase.SizeSetter setter) {
        this.arrangement = arrangement;
        this.component = component;
        this.height = height;
        this.tries = tries;
        this.setter = setter;
    }

    @Override
    public void run() {
        // The count drops by one on each pass, so a resizer built with 3 tries passes 2.
        this.arrangement.setComponentHeight(this.component, this.height, this.tries - 1, this.setter);
    }
}
