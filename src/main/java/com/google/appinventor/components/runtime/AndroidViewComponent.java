/*
 * Base for visible components: the constructor takes the form from the container, the size setters
 * record the requested value and hand it to the container to apply, and events go to the form as
 * dispatch delegate.
 */
package com.google.appinventor.components.runtime;

import android.view.View;

/** A component shown as an Android view inside a container. */
public abstract class AndroidViewComponent implements Component {
    protected final ComponentContainer container;
    protected final Form form;
    // Last sizes given, in the container's convention: -1 automatic, -2 fill parent,
    // <= -1000 percent of the form, else pixels.
    private int lastWidth = -1;
    private int lastHeight = -1;

    protected AndroidViewComponent(ComponentContainer container) {
        this.container = container;
        this.form = container.$form();
    }

    public abstract View getView();

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    /**
     * Recorded before the container applies it, so getSetWidth returns the requested code (for
     * example -1050) rather than a measured pixel size.
     */
    public void Width(int width) {
        lastWidth = width;
        container.setChildWidth(this, width);
    }

    public void Height(int height) {
        lastHeight = height;
        container.setChildHeight(this, height);
    }

    /**
     * Records a size without asking the container to lay anything out.
     */
    public void setLastWidth(int width) {
        lastWidth = width;
    }

    public void setLastHeight(int height) {
        lastHeight = height;
    }

    public int getSetWidth() {
        return lastWidth;
    }

    public int getSetHeight() {
        return lastHeight;
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as false.
     */
    public boolean Visible() {
        return getView().getVisibility() == View.VISIBLE;
    }

    public int BackgroundColor() {
        return 0;
    }

    public void onDelete() {
    }
}
