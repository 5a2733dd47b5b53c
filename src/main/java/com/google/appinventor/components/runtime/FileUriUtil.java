package com.google.appinventor.components.runtime;

import android.net.Uri;

/** Gives the URI an install intent names a downloaded file by. */
final class FileUriUtil {
    private FileUriUtil() {
    }

    // A plain file:// URI (a content provider would need androidx or a provider of the app's own).
    static Uri getUri(Form form, java.io.File file) {
        return Uri.fromFile(file);
    }
}
