package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.YailProcedure;

/** A callback procedure and the component it answers for (whose event fires when there is no callback). */
class CallbackHolder {
    final YailProcedure callback;
    final File component;

    CallbackHolder(YailProcedure callback, File component) {
        this.callback = callback;
        this.component = component;
    }
}
