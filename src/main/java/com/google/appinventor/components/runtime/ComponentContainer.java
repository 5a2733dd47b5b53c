/*
 * Implemented by Form: components take their activity and form from it, add their views to it and
 * route size changes through it.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** Holds view components and sets their sizes. */
public interface ComponentContainer {
    Activity $context();

    Form $form();

    void $add(AndroidViewComponent component);

    void setChildWidth(AndroidViewComponent component, int width);

    void setChildHeight(AndroidViewComponent component, int height);
}
