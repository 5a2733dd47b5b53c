/*
 * Runnable that hands the chosen text to the notifier's AfterChoosing when it runs.
 */
package com.google.appinventor.components.runtime;

class NotifierChoosingRunnable implements Runnable {
	final  Notifier notifier;
	final  String   choice;

	NotifierChoosingRunnable(Notifier notifier, String choice) {
		this.notifier = notifier;
		this.choice = choice;
	}

	@Override
	public void run() {
		notifier.AfterChoosing(choice);
	}
}
