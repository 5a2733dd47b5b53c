package com.google.appinventor.components.runtime.util;

import com.google.appinventor.components.runtime.Form;

/** File path helpers. */
public class FileUtil {
    // A path inside the app's assets: "file:///android_asset/..." or a "//" prefix.
    public static boolean isAssetsPath(Form form, String path) {
        return path.startsWith("//") || path.startsWith("file:///android_asset/");
    }
}
