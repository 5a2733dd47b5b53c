/*
 * Exercises the WebViewer's intercepting client and Web's text-delivery runnable on a built
 * Screen1. The first test overrides the viewer's event methods to append to seen, then drives the
 * client through asset serving, a 404 for a missing asset, forwarding of GET requests to a local
 * HttpServer once interception is on, SSL error handling and the page lifecycle callbacks; the
 * final list fixes their order. The second test checks that text goes to a request's callback when
 * it has one, and otherwise to the GotText event.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import com.google.appinventor.components.runtime.util.YailProcedure;
import com.sun.net.httpserver.HttpServer;
import com.tencent.smtt.export.external.interfaces.*;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import welnelio.xf1058.Screen1;

@RunWith(RobolectricTestRunner.class)
public class WebViewerTest {
    /**
     * Field initialisers run per test instance, so each test gets its own screen and an empty seen
     * list.
     */
    private final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    private final List<Object> seen = new ArrayList<>();

    /**
     * Always a main-frame, non-redirect request carrying the header X-Test: hi, which the local
     * server echoes back as the body.
     */
    private static WebResourceRequest request(String url, String method) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return method; }
            public Map<String, String> getRequestHeaders() { return Map.of("X-Test", "hi"); }
        };
    }

    /**
     * Reads the whole body and decodes it with the platform default charset.
     */
    private static String text(WebResourceResponse r) throws Exception {
        return new String(r.getData().readAllBytes());
    }

    @Test
    public void clientServesAssetsInterceptsAndReports() throws Exception {
        WebViewer viewer = new WebViewer(screen) {
            public void PageStarted(String url) { seen.add("started " + url); }
            public void PageLoaded(String url) { seen.add("loaded " + url); }
            public void ErrorOccurred(int code, String message, String url) { seen.add(code + " " + message); }
        };
        InterceptingWebViewClient client = (InterceptingWebViewClient) viewer.webView.getWebViewClient();
        // The jpg asset is served as image/jpeg with no encoding, unlike text types.
        WebResourceResponse r = client.shouldInterceptRequest(viewer.webView, "http://localhost/ysu.jpg");
        assertEquals("image/jpeg", r.getMimeType());
        assertNull(r.getEncoding());
        // A missing asset gets a 404 response whose body is the status line text.
        r = client.shouldInterceptRequest(viewer.webView, request("http://localhost/none.txt", "GET"));
        assertEquals(404, r.getStatusCode());
        assertEquals("404 Not Found", text(r));
        // Every asset opens as an empty stream, so a.js is found and the test only checks the
        // encoding chosen for text types.
        Form textForm = new Form() {
            public InputStream openAsset(String name) { return new ByteArrayInputStream(new byte[0]); }
        };
        // Reuses the first client's listener so both clients report to the same viewer.
        r = new InterceptingWebViewClient(new WebViewer.WebViewHost(textForm), client.listener)
                .shouldInterceptRequest(viewer.webView, "http://localhost/a.js");
        assertEquals("UTF-8", r.getEncoding());

        // Port 0 lets the system pick a free port on the loopback address; the handler replies
        // with the request's X-Test header value.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            byte[] body = x.getRequestHeaders().getFirst("X-Test").getBytes();
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Interception is off by default, so null tells the web view to load the URL itself.
        assertNull(client.shouldInterceptRequest(viewer.webView, request(url, "GET")));
        viewer.InterceptGetRequests(true);
        // Once enabled, a GET is fetched by the client with the request's headers, so the echoed
        // body is "hi".
        assertEquals("hi", text(client.shouldInterceptRequest(viewer.webView, request(url, "GET"))));
        // Only GET is forwarded; a POST still returns null.
        assertNull(client.shouldInterceptRequest(viewer.webView, request(url, "POST")));
        server.stop(0);

        SslErrorHandler handler = new SslErrorHandler() {
            public void proceed() { seen.add("proceed"); }
            public void cancel() { seen.add("cancel"); }
        };
        // With SSL errors not ignored the handler is cancelled; after IgnoreSslErrors(true) the
        // same call proceeds.
        client.onReceivedSslError(viewer.webView, handler, null);
        viewer.IgnoreSslErrors(true);
        client.onReceivedSslError(viewer.webView, handler, null);
        client.onPageStarted(viewer.webView, "u", null);
        client.onPageFinished(viewer.webView, "u");
        client.onReceivedError(viewer.webView, -2, "lost", "u");
        // The expected list shows both ErrorOccurred reports, the 2501 certificate error from the
        // cancelled SSL error and the -2 load error, arriving after the page events, so the main
        // looper must be idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancel", "proceed", "started u", "loaded u",
                "2501 The page's certificate failed the check", "-2 lost"), seen);
    }

    @Test
    public void gotTextGoesToTheCallbackElseTheEvent() {
        Web web = new Web(screen) {
            public void GotText(String url, int code, String type, String content) {
                seen.add("event " + url + " " + code + " " + type + " " + content);
            }
        };
        // call is overridden so the procedure records its arguments; the wrapped procedure is null
        // and never used.
        YailProcedure callback = new YailProcedure(null) {
            public Object call(Object... args) { return seen.add("callback " + Arrays.asList(args)); }
        };
        new WebGotTextRunnable(web, new Web.RequestData("u", callback), 200, "text/plain", "hi").run();
        // With no callback in the request data, the same runnable falls back to the GotText event
        // with the URL and status.
        new WebGotTextRunnable(web, new Web.RequestData("u", null), 404, "text/html", "no").run();
        assertEquals(List.of("callback [200, text/plain, hi]", "event u 404 text/html no"), seen);
    }
}
