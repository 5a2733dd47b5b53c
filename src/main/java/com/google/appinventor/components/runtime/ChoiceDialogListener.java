package com.google.appinventor.components.runtime;

/** Listens to a notifier's choice dialog. */
class ChoiceDialogListener {
    final Notifier component;

    ChoiceDialogListener(Notifier component) {
        this.component = component;
    }
}
