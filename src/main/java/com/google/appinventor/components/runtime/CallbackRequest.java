package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.MediaUtil;

/** A request for a picture; its callback hears of a failure. */
class CallbackRequest {
    final MediaUtil.DrawableCallback callback;

    CallbackRequest(MediaUtil.DrawableCallback callback) {
        this.callback = callback;
    }
}
