package com.google.appinventor.components.runtime;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.runtime.util.AsynchUtil;
import com.google.appinventor.components.runtime.util.ErrorMessages;
import com.google.appinventor.components.runtime.util.YailList;
import com.google.appinventor.components.runtime.util.YailProcedure;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A non-visible component that reads and writes files as byte lists. */
public class File implements Component {
    static boolean readPermissionGranted;
    static boolean writePermissionGranted;

    protected final Form form;

    public File(ComponentContainer container) {
        this.form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    // The operation a storage permission request put off. With write, saves the byte list the procedure
    // returns (after the old content when append); otherwise reads the file off the main thread and hands
    // its bytes to the procedure on the main thread, waiting until it is done.
    void accessFile(String path, boolean append, String eventName, boolean write, YailProcedure procedure) {
        if (write) {
            try (FileOutputStream out = new FileOutputStream(path, append)) {
                out.write(((YailList) procedure.call()).toByteArray());
            } catch (IOException e) {
                form.dispatchErrorOccurredEvent(this, eventName, ErrorMessages.ERROR_MESSAGE_GIVEN, e.getMessage());
            }
            return;
        }
        AsynchUtil.runAsynchronously(() -> {
            byte[] lock = new byte[0];
            try {
                byte[] data = Files.readAllBytes(Paths.get(path));
                synchronized (lock) {
                    form.handlerPost(new ByteListCallRunnable(this, procedure, data, lock));
                    lock.wait();
                }
            } catch (IOException | InterruptedException e) {
                form.handlerPost(() -> form.dispatchErrorOccurredEvent(this, eventName,
                        ErrorMessages.ERROR_MESSAGE_GIVEN, e.getMessage()));
            }
        });
    }

    // A value reported for a request made without a callback procedure.
    @SimpleEvent
    public void GotValue(String name, Object value) {
        EventDispatcher.dispatchEvent(this, "GotValue", name, value);
    }
}
