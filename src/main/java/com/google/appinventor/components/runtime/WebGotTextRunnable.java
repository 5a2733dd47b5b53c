package com.google.appinventor.components.runtime;

class WebGotTextRunnable implements Runnable {
	final Web                                web;
	final Web.RequestData response;
	final int                                  responseCode;
	final String                               responseType;
	final String                               responseContent;

	WebGotTextRunnable(Web web, Web.RequestData response, int responseCode, String responseType,
	                   String responseContent) {
		this.web = web;
		this.response = response;
		this.responseCode = responseCode;
		this.responseType = responseType;
		this.responseContent = responseContent;
	}

	@Override
	public void run() {
		if (response.callback != null) {
			response.callback.call(responseCode, responseType, responseContent);
		} else {
			web.GotText(response.url, responseCode, responseType, responseContent);
		}
	}
}
