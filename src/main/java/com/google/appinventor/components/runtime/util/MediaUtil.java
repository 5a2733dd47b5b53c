package com.google.appinventor.components.runtime.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.appinventor.components.runtime.Form;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Loads pictures from the assets, files or URLs. */
public class MediaUtil {
    public interface DrawableCallback {
        void onSuccess(Drawable drawable);

        void onFailure(String message);
    }

    // An absolute or file:// path outside the app's own data and external files dirs (and not an asset).
    public static boolean isExternalFile(String path) {
        String p = path.startsWith("file://") ? path.substring(7) : path;
        if (!p.startsWith("/") || p.startsWith("//") || p.startsWith("/android_asset/")) {
            return false;
        }
        Form form = Form.getActiveForm();
        return form == null || !(p.startsWith(form.getApplicationInfo().dataDir + "/")
                || p.contains("/Android/data/" + form.getPackageName() + "/"));
    }

    // Asset names go through the form; "//" and file:///android_asset/ name assets too.
    public static InputStream open(Form form, String path) throws IOException {
        if (path.startsWith("file:///android_asset/")) {
            return form.openAsset(path.substring(22));
        } else if (path.startsWith("//")) {
            return form.openAsset(path.substring(2));
        } else if (path.startsWith("file://")) {
            return new FileInputStream(path.substring(7));
        } else if (path.startsWith("/")) {
            return new FileInputStream(path);
        } else if (path.contains("://")) {
            return new URL(path).openStream();
        }
        return form.openAsset(path);
    }

    // Loads the picture (scaled to width/height when > 0 and scale is set) and calls back on the main thread.
    public static void getDrawable(Form form, String path, int width, int height, boolean scale,
                                   DrawableCallback callback, boolean async) {
        Runnable load = () -> {
            Bitmap bitmap = null;
            String error;
            try (InputStream in = open(form, path)) {
                bitmap = BitmapFactory.decodeStream(in);
                error = "Unable to load " + path;
            } catch (IOException e) {
                error = e.getMessage();
            }
            if (bitmap == null) {
                String message = error;
                form.handlerPost(() -> callback.onFailure(message));
                return;
            }
            if (scale && (width > 0 || height > 0)) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width > 0 ? width : bitmap.getWidth(),
                        height > 0 ? height : bitmap.getHeight(), true);
            }
            Drawable drawable = new BitmapDrawable(form.getResources(), bitmap);
            form.handlerPost(() -> callback.onSuccess(drawable));
        };
        if (async) {
            AsynchUtil.runAsynchronously(load);
        } else {
            load.run();
        }
    }

    // A BitmapDrawable from encoded picture bytes (null when they do not decode).
    public static Drawable getDrawable(Form form, byte[] data) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap == null ? null : new BitmapDrawable(form.getResources(), bitmap);
    }
}
