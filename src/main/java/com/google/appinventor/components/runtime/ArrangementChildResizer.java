package com.google.appinventor.components.runtime;

class ArrangementChildResizer implements Runnable {
    final ArrangementBase arrangement;
    final AndroidViewComponent component;
    final int index;
    final int position;
    final ArrangementBase.SizeSetter callback;

    ArrangementChildResizer(ArrangementBase arrangementBase, AndroidViewComponent componentView, int childIndex,
                            int position, ArrangementBase.SizeSetter callback) {
        this.arrangement = arrangementBase;
        this.component = componentView;
        this.index = childIndex;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.arrangement.setComponentWidth(this.component, this.index, this.position - 1, this.callback);
    }
}
