/*
 * Application subclass that stores itself in a static singleton when it is constructed and holds
 * static state shared across the runtime: an activities list, a ConnectivityServicer and several
 * flags. The constructor loads a native library, calling NativeLibraryLoader.loadFallback when
 * System.loadLibrary throws UnsatisfiedLinkError. attachBaseContext and onCreate are native, so
 * their work is done in that library.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;

import java.util.ArrayList;

public class AppInventorApplication extends Application {
    private static AppInventorApplication instance;
    static ArrayList<Activity> activities = new ArrayList();
    static ConnectivityServicer connectivityServicer;
    static boolean initialized = false;
    static boolean launched = false;
    static String packageName;
    static boolean repl = false;

    static native Notification I(int i, String str, String str2);

    static void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    static native void I(int i);

    public static ConnectivityServicer getConnectivityServicer() {
        return connectivityServicer;
    }

    public static AppInventorApplication getInstance() {
        return instance;
    }

    public static boolean isRepl() {
        return repl;
    }

    /**
     * True only when exactly one activity is tracked; an empty list gives false.
     */
    static boolean isLastActivity() {
        return activities.size() == 1;
    }

    public AppInventorApplication() {
        instance = this;
        try {
            System.loadLibrary("welnelio");
        } catch (UnsatisfiedLinkError e) {
            NativeLibraryLoader.loadFallback(this, "welnelio");
        }
    }

    @Override
    protected native void attachBaseContext(Context context);

    @Override
    public native void onCreate();
}
