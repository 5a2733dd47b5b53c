/*
 * Runnable that forwards an error code, message and details to the web viewer's ErrorOccurred
 * event.
 */
package com.google.appinventor.components.runtime;

class WebViewerErrorRunnable implements Runnable {
	final  WebViewer.WebViewerClient viewer;
	final int   errorCode;
	final  String  message;
	final  String  details;

	WebViewerErrorRunnable(WebViewer.WebViewerClient viewer, int errorCode, String message, String details) {
		this.viewer = viewer;
		this.errorCode = errorCode;
		this.message = message;
		this.details = details;
	}

	@Override
	public void run() {
		// The client's webViewer field supplies the component that raises the event.
		viewer.webViewer.ErrorOccurred(errorCode, message, details);
	}
}
