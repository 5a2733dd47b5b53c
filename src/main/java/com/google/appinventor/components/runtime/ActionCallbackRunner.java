/*
 * Runnable that, when run, invokes call() on the callback field of the CallbackHolder it was built
 * with.
 */
package com.google.appinventor.components.runtime;

class ActionCallbackRunner implements Runnable {
    final CallbackHolder owner;

    ActionCallbackRunner(CallbackHolder holder) {
        this.owner = holder;
    }

    @Override
    public void run() {
        this.owner.callback.call();
    }
}
