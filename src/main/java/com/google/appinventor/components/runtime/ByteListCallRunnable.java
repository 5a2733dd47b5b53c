/*
 * Calls a procedure with the bytes wrapped as a list, then wakes one thread waiting on the shared
 * lock array.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.YailList;
import com.google.appinventor.components.runtime.util.YailProcedure;

class ByteListCallRunnable implements Runnable {
    final File file;
    final byte[] data;
    final byte[] lock;
    final YailProcedure procedure;

    ByteListCallRunnable(File file, YailProcedure procedure, byte[] octets, byte[] semaphore) {
        this.file = file;
        this.procedure = procedure;
        this.data = octets;
        this.lock = semaphore;
    }

    public void run() {
        try {
            procedure.call(YailList.makeList(data));
        } finally {
            synchronized (lock) {
                lock.notify();
            }
        }
    }
}
