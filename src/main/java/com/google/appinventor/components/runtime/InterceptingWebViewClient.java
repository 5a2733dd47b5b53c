/*
 * WebViewClient that forwards page lifecycle, error and navigation callbacks to a WebViewer
 * listener and rewrites some requests. Requests to localhost are answered from the form's assets
 * through assetResponse. GET requests are fetched directly with URLConnection when the listener
 * enables that. The listener decides history clearing, SSL tolerance, URL overriding and header
 * copying, so the class keeps no state beyond the host and listener.
 */
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.appinventor.components.runtime.util.ErrorMessages;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

class InterceptingWebViewClient extends WebViewClient {
    final WebViewer.WebViewHost owner;
    final WebViewer.WebViewListener listener;

    InterceptingWebViewClient(WebViewer.WebViewHost host, WebViewer.WebViewListener webViewListener) {
        this.owner = host;
        this.listener = webViewListener;
    }

    private WebResourceResponse assetResponse(String assetPath) {
        // Lollipop and later take a status and headers, so the asset goes out as 200 OK with an
        // Access-Control-Allow-Origin header; older versions take only type, encoding and stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                InputStream assetStream = this.owner.form.openAsset(assetPath);
                java.util.Map<String, String> headers = new HashMap<>();
                headers.put("Access-Control-Allow-Origin", "localhost");
                String mimeType = URLConnection.getFileNameMap().getContentTypeFor(assetPath);
                String encoding = null;
                if (mimeType != null && (mimeType.startsWith("text/") || mimeType.equals("application/javascript"))) {
                    encoding = "UTF-8";
                }
                return new WebResourceResponse(mimeType, encoding, 200, "OK", headers, assetStream);
            } catch (IOException e) {
                return new WebResourceResponse("text/plain", "UTF-8", 404, "Not Found", null,
                        new ByteArrayInputStream("404 Not Found".getBytes()));
            }
        } else {
            try {
                InputStream assetStream = this.owner.form.openAsset(assetPath);
                String mimeType = URLConnection.getFileNameMap().getContentTypeFor(assetPath);
                return new WebResourceResponse(mimeType, (mimeType == null || (!mimeType.startsWith("text/") && !mimeType.equals("application/javascript"))) ? null : "UTF-8", assetStream);
            } catch (IOException e) {
                return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream("404 Not Found".getBytes()));
            }
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        if (this.listener.shouldClearHistory()) {
            view.clearHistory();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.listener.pageFinished(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.listener.pageStarted(url);
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.listener.reportError(errorCode, description, failingUrl);
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // If the listener tolerates SSL errors, proceed is looked up and invoked by reflection and
        // any exception from it is dropped. Otherwise the load is cancelled and reported with the
        // SSL error code, its formatted message and the page URL.
        if (this.listener.ignoreSslErrors()) {
            try {
                SslErrorHandler.class.getMethod("proceed", new Class[0]).invoke(handler, new Object[0]);
            } catch (Exception e) {
            }
        } else {
            handler.cancel();
            this.listener.reportError(ErrorMessages.ERROR_WEBVIEW_SSL_ERROR, ErrorMessages.formatMessage(ErrorMessages.ERROR_WEBVIEW_SSL_ERROR), view.getUrl());
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if ("localhost".equals(request.getUrl().getAuthority())) {
            // Everything after "//localhost/" is the asset path
            return assetResponse(url.substring(url.indexOf("//localhost/") + 12));
        }
        // Only GET requests are fetched here, and only when the listener enables interception;
        // everything else gets the default handling.
        if (!this.listener.interceptGetRequests() || !"GET".equalsIgnoreCase(request.getMethod())) {
            return super.shouldInterceptRequest(view, request);
        }
        try {
            URLConnection connection = new URL(url).openConnection();
            this.listener.copyRequestHeaders(connection, request.getRequestHeaders());
            // The MIME type is left null, and the encoding comes from Content-Encoding, falling
            // back to UTF-8.
            String encoding = connection.getContentEncoding() != null ? connection.getContentEncoding() : "UTF-8";
            return new WebResourceResponse(null, encoding, connection.getInputStream());
        } catch (Exception e) {
            String message = "Unknow Error";
            if (e.getMessage() != null) {
                message = e.getMessage();
            }
            // A failed fetch becomes a plain-text body holding the exception message, with status
            // 450 where the status-taking constructor exists.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new WebResourceResponse("text/plain", "UTF-8", 450, "Error", null, new ByteArrayInputStream(message.getBytes())) : new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(message.getBytes()));
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (url.startsWith("http://localhost/")) {
            return assetResponse(url.substring(url.indexOf("//localhost/") + 12));
        }
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * Both overloads return the listener's answer, and true stops the WebView from loading the URL
     * itself.
     */
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return this.listener.overrideUrlLoading(request.getUrl().toString());
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return this.listener.overrideUrlLoading(url);
    }
}
