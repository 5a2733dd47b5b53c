package com.google.appinventor.components.runtime;

import android.view.View;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.tencent.smtt.sdk.WebView;

import java.net.URLConnection;
import java.util.Map;

/** Shows web pages in an X5 web view and reports page starts, finishes and errors as events. */
public class WebViewer extends AndroidViewComponent {

    // What the web client asks of the viewer
    interface WebViewListener {
        boolean shouldClearHistory();
        void pageStarted(String url);
        void pageFinished(String url);
        void reportError(int errorCode, String description, String failingUrl);
        boolean ignoreSslErrors();
        boolean interceptGetRequests();
        void copyRequestHeaders(URLConnection connection, Map<String, String> headers);
        boolean overrideUrlLoading(String url);
    }

    // The form whose assets the web client serves
    static class WebViewHost {
        final Form form;

        WebViewHost(Form form) {
            this.form = form;
        }
    }

    // Host, listener and error runnable's viewer in one: answers the client for the viewer.
    // (WebViewer cannot implement its own nested interface itself.)
    static final class WebViewerClient extends WebViewHost implements WebViewListener {
        final WebViewer webViewer;

        WebViewerClient(WebViewer webViewer) {
            super(webViewer.form);
            this.webViewer = webViewer;
        }

        @Override
        public boolean shouldClearHistory() {
            boolean clear = webViewer.clearHistory;
            webViewer.clearHistory = false;
            return clear;
        }

        @Override
        public void pageStarted(String url) {
            webViewer.PageStarted(url);
        }

        @Override
        public void pageFinished(String url) {
            webViewer.PageLoaded(url);
        }

        // Errors may come off the main thread
        @Override
        public void reportError(int errorCode, String description, String failingUrl) {
            form.handlerPost(new WebViewerErrorRunnable(this, errorCode, description, failingUrl));
        }

        @Override
        public boolean ignoreSslErrors() {
            return webViewer.ignoreSslErrors;
        }

        @Override
        public boolean interceptGetRequests() {
            return webViewer.interceptGetRequests;
        }

        @Override
        public void copyRequestHeaders(URLConnection connection, Map<String, String> headers) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }

        // The view loads every link itself
        @Override
        public boolean overrideUrlLoading(String url) {
            return false;
        }
    }

    final WebView webView;
    private boolean ignoreSslErrors;
    private boolean interceptGetRequests;
    private boolean clearHistory;

    public WebViewer(ComponentContainer container) {
        super(container);
        WebViewerClient client = new WebViewerClient(this);
        webView = new WebView(container.$context());
        webView.setWebViewClient(new InterceptingWebViewClient(client, client));
        container.$add(this);
    }

    @Override
    public View getView() {
        return webView;
    }

    @SimpleProperty
    @DesignerProperty(editorType = "boolean", defaultValue = "False")
    public void IgnoreSslErrors(boolean ignore) {
        ignoreSslErrors = ignore;
    }

    // When on, GET requests are fetched by the app itself, with the page's headers
    @SimpleProperty
    @DesignerProperty(editorType = "boolean", defaultValue = "False")
    public void InterceptGetRequests(boolean intercept) {
        interceptGetRequests = intercept;
    }

    // Clears the history at the next visited page
    @SimpleFunction
    public void ClearHistory() {
        clearHistory = true;
    }

    @SimpleEvent
    public void PageStarted(String url) {
        EventDispatcher.dispatchEvent(this, "PageStarted", url);
    }

    @SimpleEvent
    public void PageLoaded(String url) {
        EventDispatcher.dispatchEvent(this, "PageLoaded", url);
    }

    @SimpleEvent
    public void ErrorOccurred(int errorCode, String description, String failingUrl) {
        EventDispatcher.dispatchEvent(this, "ErrorOccurred", errorCode, description, failingUrl);
    }
}
