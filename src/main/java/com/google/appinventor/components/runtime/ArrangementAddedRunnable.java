/*
 * Runnable that tells an arrangement, when it runs, that it has been added to its container.
 */
package com.google.appinventor.components.runtime;

class ArrangementAddedRunnable implements Runnable {
	final  ArrangementBase arrangement;

	ArrangementAddedRunnable(ArrangementBase arrangement) {
		this.arrangement = arrangement;
	}

	@Override
	public void run() {
		arrangement.AddedToContainer();
	}
}
