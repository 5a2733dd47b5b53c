/*
 * Runnable that delivers a web response on the thread that runs it.
 */
package com.google.appinventor.components.runtime;

class WebGotTextRunnable implements Runnable {
	final Web                                web;
	final Web.RequestData request;
	final int                                  responseCode;
	final String                               responseType;
	final String                               responseContent;

	WebGotTextRunnable(Web web, Web.RequestData request, int responseCode, String responseType,
	                   String responseContent) {
		this.web = web;
		this.request = request;
		this.responseCode = responseCode;
		this.responseType = responseType;
		this.responseContent = responseContent;
	}

	@Override
	public void run() {
		// A request-specific callback takes precedence; only requests without one raise the
		// component's GotText event with the request URL.
		if (request.callback != null) {
			request.callback.call(responseCode, responseType, responseContent);
		} else {
			web.GotText(request.url, responseCode, responseType, responseContent);
		}
	}
}
