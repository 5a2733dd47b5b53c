/*
 * Opens a connection to url, streams its body and reported length into ApkInstaller.downloadApk,
 * and reports any exception through ApkInstaller.postError under the name startDownload.
 */
package com.google.appinventor.components.runtime;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/** Downloads the package at url and installs it; runs off the main thread. */
final class ApkDownloadTask implements Runnable {
    private final String url;
    private final Form form;

    ApkDownloadTask(String url, Form form) {
        this.url = url;
        this.form = form;
    }

    @Override
    public void run() {
        try {
            URLConnection connection = new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // getContentLength is -1 when the server sends no length.
                ApkInstaller.downloadApk(form, in, connection.getContentLength(), true);
            }
        } catch (Exception e) {
            ApkInstaller.postError(form, "startDownload", e.getMessage(), url);
        } finally {
            // Cleared on success and failure alike, so a later request can start a new download.
            ApkInstaller.downloading = false;
        }
    }
}
