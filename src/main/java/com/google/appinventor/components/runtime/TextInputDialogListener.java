/*
 * Dialog click listener that hides the soft keyboard for the input field, then reports its text.
 */
package com.google.appinventor.components.runtime;

import android.content.DialogInterface;
import android.widget.EditText;

class TextInputDialogListener implements DialogInterface.OnClickListener {
        final  Notifier notifier;
        final  EditText input;

        TextInputDialogListener(Notifier notifier, EditText input) {
            this.notifier = notifier;
            this.input = input;
        }

        @Override
        public void onClick(DialogInterface dialog, int id) {
            notifier.HideKeyboard(input);
            // The text is read on the click itself, so it is whatever the field holds when the
            // button is pressed.
            notifier.AfterTextInput(input.getText().toString());
        }
    }
