/*
 * Owns one LinearLayout with a fixed orientation; an arrangement shows its ViewGroup and calls add
 * and remove to put child views in and take them out.
 */
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** The view group an arrangement lays its children out in: a LinearLayout in one direction. */
class Layout {
    private final LinearLayout layoutManager;

    Layout(Context context, int orientation) {
        this.layoutManager = new LinearLayout(context);
        this.layoutManager.setOrientation(orientation);
    }

    ViewGroup getLayoutManager() {
        return this.layoutManager;
    }

    void add(AndroidViewComponent component) {
        // Each child starts out wrapping its content, and its LinearLayout.LayoutParams let the
        // arrangement's sizing code set weights later.
        this.layoutManager.addView(component.getView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void remove(AndroidViewComponent component) {
        this.layoutManager.removeView(component.getView());
    }
}
