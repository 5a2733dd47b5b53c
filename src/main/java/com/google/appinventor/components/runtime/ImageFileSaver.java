package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;

import com.google.appinventor.components.runtime.util.ErrorMessages;
import com.google.appinventor.components.runtime.util.YailProcedure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves an arrangement's bitmap off the main thread. A relative name is saved under the app's
 * external files dir (as Form.ToImageFile does). The saved path (or an error) is reported on the
 * main thread.
 */
class ImageFileSaver implements Runnable {
    final ArrangementBase arrangement;
    final String path;
    final Bitmap bitmap;
    final Bitmap.CompressFormat format;
    final YailProcedure callback;

    ImageFileSaver(ArrangementBase arrangement, String path, Bitmap bitmap, Bitmap.CompressFormat format,
                   YailProcedure callback) {
        this.arrangement = arrangement;
        this.path = path;
        this.bitmap = bitmap;
        this.format = format;
        this.callback = callback;
    }

    @Override
    public void run() {
        Form form = this.arrangement.form;
        String name = this.path.startsWith("file://") ? this.path.substring(7) : this.path;
        File file = name.startsWith("/") ? new File(name) : new File(form.getExternalFilesDir(null), name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            this.bitmap.compress(this.format, 100, out);
            form.handlerPost(() -> this.callback.call(file.getAbsolutePath()));
        } catch (IOException e) {
            form.handlerPost(() -> form.dispatchErrorOccurredEvent(this.arrangement, "ToImageFile", ErrorMessages.ERROR_MESSAGE_GIVEN, e.getMessage()));
        }
    }
}
