/*
 * Permission callback that keeps the path and callback of a ToImageFile call so the call can be
 * repeated unchanged once the permission is granted; a denial is reported on the arrangement's
 * form.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.YailProcedure;

/** Saves the arrangement's image again once writing storage is allowed. */
class ArrangementImageFilePermissionHandler implements PermissionResultHandler {
    final ArrangementBase arrangement;
    final String path;
    final YailProcedure callback;

    ArrangementImageFilePermissionHandler(ArrangementBase arrangement, String path, YailProcedure callback) {
        this.arrangement = arrangement;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void HandlePermissionResponse(String permission, boolean granted) {
        if (granted) {
            // Repeats the original call with the stored path and callback.
            this.arrangement.ToImageFile(this.path, this.callback);
        } else {
            // The denial names ToImageFile as the function and passes on the permission name the
            // form reported.
            this.arrangement.form.dispatchPermissionDeniedEvent(this.arrangement, "ToImageFile", permission);
        }
    }
}
