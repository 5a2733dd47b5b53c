/*
 * Wraps an EditText made on the container's context, adds itself to the container, and exposes the
 * view's hint and text as block properties. The Text getter reads the view's contents at each call
 * instead of keeping its own copy.
 */
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.EditText;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleProperty;

/** A box the user types text into. */
public class TextBox extends AndroidViewComponent {
    private final EditText view;

    public TextBox(ComponentContainer container) {
        super(container);
        this.view = new EditText(container.$context());
        container.$add(this);
    }

    @Override
    public View getView() {
        return this.view;
    }

    @SimpleProperty
    @DesignerProperty
    public void Hint(String hint) {
        this.view.setHint(hint);
    }

    @SimpleProperty
    public String Text() {
        // getText returns an Editable, so toString takes a snapshot of the characters at this
        // moment.
        return this.view.getText().toString();
    }

    @SimpleProperty
    @DesignerProperty
    public void Text(String text) {
        this.view.setText(text);
    }
}
