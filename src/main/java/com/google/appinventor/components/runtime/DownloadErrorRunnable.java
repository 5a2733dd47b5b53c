package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.ErrorMessages;

/** Reports on the form that the package at url could not be downloaded. */
final class DownloadErrorRunnable implements Runnable {
    private final Form form;
    private final String url;
    private final String methodName;

    // The message (the failure's own text) is not shown: the error names the URL.
    DownloadErrorRunnable(Form form, String url, String message, String methodName) {
        this.form = form;
        this.url = url;
        this.methodName = methodName;
    }

    @Override
    public void run() {
        form.dispatchErrorOccurredEvent(form, methodName, ErrorMessages.ERROR_WEB_UNABLE_TO_GET, url);
    }
}
