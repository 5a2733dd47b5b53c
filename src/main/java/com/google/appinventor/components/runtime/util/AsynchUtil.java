package com.google.appinventor.components.runtime.util;

/** Runs work off the main thread. */
public final class AsynchUtil {
    private AsynchUtil() {
    }

    public static void runAsynchronously(Runnable runnable) {
        new Thread(runnable).start();
    }
}
