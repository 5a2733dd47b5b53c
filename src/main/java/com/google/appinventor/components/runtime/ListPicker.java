/*
 * When tapped, the button fires BeforePicking, lists Elements as text in a dialog and, when the
 * user picks one, stores that text in Selection and fires AfterPicking. The elements and selection
 * fields are shared by the property methods and this click path.
 */
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.view.View;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.util.YailList;

/** A button that lets the user pick one of its Elements from a list. */
public class ListPicker extends Button {
    private YailList elements = YailList.makeEmptyList();
    private String selection = "";

    public ListPicker(ComponentContainer container) {
        super(container);
    }

    @SimpleProperty
    public void Elements(YailList elements) {
        this.elements = elements;
    }

    @SimpleProperty
    public String Selection() {
        return this.selection;
    }

    @SimpleProperty
    public void Selection(String selection) {
        this.selection = selection;
    }

    // A tap fires BeforePicking (which may fill Elements), then shows them; a pick sets Selection.
    @Override
    public void onClick(View view) {
        BeforePicking();
        String[] items = new String[this.elements.size()];
        for (int i = 0; i < items.length; i++) {
            // String.valueOf turns each element into text, so a null element shows as "null".
            items[i] = String.valueOf(this.elements.get(i));
        }
        new AlertDialog.Builder(this.form).setItems(items, (dialog, which) -> {
            // which is the index of the tapped row in items, so Selection gets the shown text and
            // not the original element.
            this.selection = items[which];
            AfterPicking();
        }).show();
    }

    @SimpleEvent
    public void BeforePicking() {
        EventDispatcher.dispatchEvent(this, "BeforePicking");
    }

    @SimpleEvent
    public void AfterPicking() {
        EventDispatcher.dispatchEvent(this, "AfterPicking");
    }
}
