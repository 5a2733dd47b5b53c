/*
 * Pause listener that stops location requests from the given location component's client.
 */
package com.google.appinventor.components.runtime;

class LocationPauseListener implements OnPauseListener {
	final  GaodeLocation location;

	LocationPauseListener(GaodeLocation location) {
		this.location = location;
	}

	@Override
	public void onPause() {
		location.locationClient.stopLocation();
	}
}
