/*
 * Wraps an Android Button: the constructor creates the widget, registers itself as its click
 * listener and adds itself to the container, and each tap goes from onClick to Click, which hands
 * the event to EventDispatcher. Text and Enabled read and write the widget directly.
 */
package com.google.appinventor.components.runtime;

import android.view.View;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleProperty;

/** A button that fires Click when tapped. */
public class Button extends AndroidViewComponent implements View.OnClickListener {
    final android.widget.Button view;

    public Button(ComponentContainer container) {
        super(container);
        this.view = new android.widget.Button(container.$context());
        this.view.setOnClickListener(this);
        // The view must exist before this call, because $add fetches it through getView.
        container.$add(this);
    }

    @Override
    public View getView() {
        return this.view;
    }

    @SimpleProperty
    public String Text() {
        // getText returns a CharSequence, so it is converted to a String.
        return this.view.getText().toString();
    }

    @SimpleProperty
    @DesignerProperty
    public void Text(String text) {
        this.view.setText(text);
    }

    @SimpleProperty
    public boolean Enabled() {
        return this.view.isEnabled();
    }

    @SimpleProperty
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    public void Enabled(boolean enabled) {
        this.view.setEnabled(enabled);
    }

    @Override
    public void onClick(View view) {
        Click();
    }

    @SimpleEvent
    public void Click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }
}
