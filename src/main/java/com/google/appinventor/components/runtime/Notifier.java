/*
 * Holds a dialog helper and the events that report a user's answers to the blocks. Each event
 * method hands its arguments to EventDispatcher under the event's name, with this component as the
 * source. getDispatchDelegate returns the form the component was built in. twoButtonDialog is
 * static and needs only an Activity, and its three listeners all go through run, so any of the
 * actions may be null. HideKeyboard uses the form's input method service to close the soft
 * keyboard for a view's window.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.runtime.util.YailList;

/** A non-visible component that shows dialogs and reports the user's answers as events. */
public class Notifier implements Component {
    protected final Form form;

    public Notifier(ComponentContainer container) {
        this.form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    // A dialog with two buttons; each button runs its action when one is given.
    public static void twoButtonDialog(Activity activity, String message, String title, String button1Text,
                                       String button2Text, boolean cancelable, Runnable positiveAction,
                                       Runnable negativeAction, Runnable cancelAction) {
        // cancelable decides whether the back key or a tap outside can dismiss the dialog. Only
        // that kind of cancel reaches the cancel listener; a button press calls only its own
        // action.
        new AlertDialog.Builder(activity).setMessage(message).setTitle(title).setCancelable(cancelable)
                .setPositiveButton(button1Text, (dialog, which) -> run(positiveAction))
                .setNegativeButton(button2Text, (dialog, which) -> run(negativeAction))
                .setOnCancelListener(dialog -> run(cancelAction))
                .show();
    }

    /**
     * A null action does nothing, so callers may leave out any of the three actions.
     */
    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }

    public void HideKeyboard(View view) {
        // The view must be attached to a window, because its window token tells the manager which
        // keyboard to hide.
        InputMethodManager imm = (InputMethodManager) form.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @SimpleEvent
    public void AfterChoosing(String choice) {
        EventDispatcher.dispatchEvent(this, "AfterChoosing", choice);
    }

    @SimpleEvent
    public void AfterTextInput(String response) {
        EventDispatcher.dispatchEvent(this, "AfterTextInput", response);
    }

    // Fired by a choice dialog with the chosen items and their values.
    @SimpleEvent
    public void AfterChose(YailList choices, YailList values) {
        // Both lists are passed as two separate event arguments, choices first.
        EventDispatcher.dispatchEvent(this, "AfterChose", choices, values);
    }
}
