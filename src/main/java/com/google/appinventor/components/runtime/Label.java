/*
 * Wraps an Android TextView as a component: the constructor builds the view and adds the label to
 * its container, and each property reads or sets the view directly.
 */
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleProperty;

/** Shows a piece of text. */
public class Label extends AndroidViewComponent {
    private final TextView view;

    public Label(ComponentContainer container) {
        super(container);
        this.view = new TextView(container.$context());
        container.$add(this);
    }

    @Override
    public View getView() {
        return this.view;
    }

    @SimpleProperty
    public String Text() {
        // getText gives a CharSequence, so toString turns it into a plain String.
        return this.view.getText().toString();
    }

    @SimpleProperty
    @DesignerProperty
    public void Text(String text) {
        this.view.setText(text);
    }

    // 0 left, 1 center, 2 right.
    @SimpleProperty
    @DesignerProperty(editorType = "textalignment", defaultValue = "0")
    public void TextAlignment(int alignment) {
        // Any value other than 1 or 2 falls back to START; e.g. 2 gives END, which is the right
        // side in left-to-right text.
        int gravity = alignment == 1 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.END : Gravity.START;
        // CENTER_VERTICAL is added so the text stays centered vertically whatever the horizontal
        // choice.
        this.view.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    // In scaled points (sp).
    @SimpleProperty
    @DesignerProperty(editorType = "float", defaultValue = "14.0")
    public void FontSize(float size) {
        this.view.setTextSize(size);
    }
}
