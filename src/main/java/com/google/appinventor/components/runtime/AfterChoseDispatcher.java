/*
 * Runnable that reports a finished choice: it keeps the two lists it was built with and, when run,
 * turns each into a YailList and fires AfterChose on the listener's component.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.YailList;

import java.util.ArrayList;

class AfterChoseDispatcher implements Runnable {
    final ChoiceDialogListener owner;
    final ArrayList choices;
    final ArrayList values;

    AfterChoseDispatcher(ChoiceDialogListener listener, ArrayList dialogChoices, ArrayList correspondingValues) {
        this.owner = listener;
        this.choices = dialogChoices;
        this.values = correspondingValues;
    }

    @Override
    public void run() {
        this.owner.component.AfterChose(YailList.makeList(this.choices), YailList.makeList(this.values));
    }
}
