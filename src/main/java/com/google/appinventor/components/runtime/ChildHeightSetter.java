/*
 * Runnable that, when run, asks the Form to set the stored component's height to the stored
 * preferred height, so whoever posts it can defer the change.
 */
package com.google.appinventor.components.runtime;

class ChildHeightSetter implements Runnable {
    final Form form;
    final AndroidViewComponent component;
    final int height;

    ChildHeightSetter(Form form, AndroidViewComponent componentView, int preferredHeight) {
        this.form = form;
        this.component = componentView;
        this.height = preferredHeight;
    }

    @Override
    public void run() {
        this.form.setChildHeight(this.component, this.height);
    }
}
