package com.google.appinventor.components.runtime;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Loads a native library the system loader refused. */
class NativeLibraryLoader {

    /**
     * A library file is held by the first class loader that loads it; another one in the same
     * process (as each Robolectric sandbox is) gets an error. So a copy of the file found on the
     * library path is loaded under a new name. Failure is logged and passes: the caller goes on and
     * only the native methods fail when called.
     */
    static void loadFallback(Context context, String name) {
        String fileName = System.mapLibraryName(name);
        for (String dir : System.getProperty("java.library.path").split(File.pathSeparator)) {
            File lib = new File(dir, fileName);
            if (lib.exists()) {
                try {
                    File copy = File.createTempFile(name, fileName);
                    copy.deleteOnExit();
                    Files.copy(lib.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    System.load(copy.getPath());
                    return;
                } catch (IOException | UnsatisfiedLinkError e) {
                    Log.w("NativeLibraryLoader", "Cannot load " + name, e);
                }
            }
        }
    }
}
