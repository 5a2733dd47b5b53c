package com.google.appinventor.components.runtime;

import android.content.Intent;

/** A non-visible component that lets the user pick a file. */
public class FilePicker implements Component {
    static boolean permissionGranted;

    protected final Form form;

    public FilePicker(ComponentContainer container) {
        this.form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    // Opens the system's picker for any kind of file.
    public void ShowFilePickingDialog() {
        form.startActivity(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"));
    }
}
