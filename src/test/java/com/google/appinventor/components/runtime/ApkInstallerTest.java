/*
 * Covers ApkInstaller's download and install path end to end, plus each refusal: a download
 * already running, an unusable URL, a port with no listener, a missing install permission, and
 * unknown sources not allowed. allow() rewrites the app's requested permissions and the
 * unknown-sources setting through Robolectric's package manager shadow. download() waits until the
 * static downloading flag clears and then drains the main looper, so toasts, dialogs and intents
 * posted from the worker are visible to the assertions.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import welnelio.xf1058.Screen1;

/** Downloading and installing a package, and each way it is refused. */
@RunWith(RobolectricTestRunner.class)
public class ApkInstallerTest {
    private static final String INSTALL = "android.permission.REQUEST_INSTALL_PACKAGES";
    private final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();

    private void allow(boolean unknownSources, String... declared) {
        // Declared permissions are set on the package info the shadow hands out, so ApkInstaller
        // reads exactly the list given here, or an empty list.
        shadowOf(screen.getPackageManager()).getInternalMutablePackageInfo(screen.getPackageName())
                .requestedPermissions = declared;
        shadowOf(screen.getPackageManager()).setCanRequestPackageInstalls(unknownSources);
    }

    private void download(String url) throws Exception {
        ApkInstaller.startDownload(screen, url);
        while (ApkInstaller.downloading) {
            Thread.sleep(10);
        }
        // Results are posted to the main looper, and they run only when it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadsAndInstalls() throws Exception {
        allow(true, INSTALL);
        byte[] apk = new byte[200_000];
        // One nonzero byte makes the byte-for-byte comparison below check real content rather than
        // a blank buffer.
        apk[7] = 7;
        // Port 0 lets the system choose a free port, which is read back from the server's address
        // to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", x -> {
            x.sendResponseHeaders(200, apk.length);
            x.getResponseBody().write(apk);
            x.close();
        });
        server.start();
        try {
            download("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
        } finally {
            // Stopping in finally frees the port even when the download throws.
            server.stop(0);
        }
        // The file is expected beside the REPL asset path, under the fixed name package.apk.
        File file = new File(new File(screen.getReplAssetPath()).getParentFile(), "package.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(Uri.fromFile(file), intent.getData());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());  // the progress dialog came and went
    }

    @Test
    public void secondDownloadOnlyShowsNotice() {
        // Setting the flag by hand stands for a download in progress. It is cleared again before
        // the assertion, so a failure cannot leave it set.
        ApkInstaller.downloading = true;
        ApkInstaller.startDownload(screen, "http://127.0.0.1:1/app.apk");
        ApkInstaller.downloading = false;
        assertEquals("正在下载安装包，请稍候", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badUrlOrNoServerReportsError() throws Exception {
        download("not a url");
        // The toast repeats the URL exactly as it was given.
        assertEquals("Nothing came back from not a url", ShadowToast.getTextOfLatestToast());
        int port;
        // Binding and then closing a socket yields a port that had no listener a moment ago, so
        // the connection attempt is expected to fail.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        String url = "http://127.0.0.1:" + port + "/app.apk";
        download(url);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(url));
        // A failed download starts no install activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void installWithoutPermissionReportsError() {
        // Unknown sources are allowed here, so the only thing missing is the declared permission,
        // which the error toast names.
        allow(true);
        ApkInstaller.installApk(screen, new File("a.apk"));
        assertEquals("需要先声明权限：" + INSTALL, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownSourcesNotAllowedPromptsForSettings() {
        allow(false, INSTALL);
        ApkInstaller.installApk(screen, new File("a.apk"));
        // Clicking the dialog's positive button leads to the per-app unknown-sources settings
        // screen, addressed with a package: URI.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, intent.getAction());
        assertEquals("package:welnelio.xf1058", intent.getDataString());
    }
}
