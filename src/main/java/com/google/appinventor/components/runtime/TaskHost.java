package com.google.appinventor.components.runtime;

import android.os.Handler;

import com.google.appinventor.components.runtime.util.YailProcedure;

/** Runs host tasks: the callback gets each task's index with the data; the handler gets its messages. */
class TaskHost {
    final YailProcedure callback;
    final Object data;
    final Handler handler;

    TaskHost(YailProcedure callback, Object data, Handler handler) {
        this.callback = callback;
        this.data = data;
        this.handler = handler;
    }
}
