/*
 * Callback for an asynchronous image load: on success it stores the drawable in the arrangement
 * and redraws the background; on failure it reports an error on the arrangement's form.
 */
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;

import com.google.appinventor.components.runtime.util.ErrorMessages;
import com.google.appinventor.components.runtime.util.MediaUtil;

/** Receives an arrangement's loaded background image. */
class BackgroundImageCallback implements MediaUtil.DrawableCallback {
    final ArrangementBase arrangement;

    BackgroundImageCallback(ArrangementBase arrangement) {
        this.arrangement = arrangement;
    }

    @Override
    public void onSuccess(Drawable drawable) {
        // Stored before refreshBackground runs, so the refresh sees the new drawable.
        this.arrangement.backgroundDrawable = drawable;
        ArrangementBase.refreshBackground(this.arrangement);
    }

    @Override
    public void onFailure(String message) {
        // The loader's message is passed as the message argument, with BackgroundImage as the
        // function name.
        this.arrangement.form.dispatchErrorOccurredEvent(this.arrangement, "BackgroundImage", ErrorMessages.ERROR_MESSAGE_GIVEN, message);
    }
}
