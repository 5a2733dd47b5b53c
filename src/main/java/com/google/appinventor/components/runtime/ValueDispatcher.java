/*
 * Runnable that delivers a named value from the handler's request, either to the request's
 * callback procedure or to its component's GotValue event.
 */
package com.google.appinventor.components.runtime;

class ValueDispatcher implements Runnable {
    final GotValueHandler handler;
    final String name;
    final Object value;

    ValueDispatcher(GotValueHandler gotValueHandler, String valueName, Object dispatchedValue) {
        this.handler = gotValueHandler;
        this.name = valueName;
        this.value = dispatchedValue;
    }

    @Override
    public void run() {
        // Without a callback procedure the value is reported through the GotValue event
        if (this.handler.request.callback == null) {
            this.handler.request.component.GotValue(this.name, this.value);
        } else {
            // The callback receives only the value; the name is used only by the GotValue event.
            this.handler.request.callback.call(this.value);
        }
    }
}
