/*
 * Runnable that reports a failure message to the owning request's callback when it runs.
 */
package com.google.appinventor.components.runtime;

class FailureCallbackRunnable implements Runnable {
	final  CallbackRequest owner;
	final  String       message;

	FailureCallbackRunnable(CallbackRequest owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		owner.callback.onFailure(message);
	}
}
