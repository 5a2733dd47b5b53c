/*
 * Permission callback that keeps the requested image path and repeats BackgroundImage with it when
 * granted; a denial becomes a PermissionDenied for BackgroundImage on the arrangement's form.
 */
package com.google.appinventor.components.runtime;

/** Sets the background image again once reading storage is allowed. */
class BackgroundImagePermissionHandler implements PermissionResultHandler {
    final ArrangementBase arrangement;
    final String path;

    BackgroundImagePermissionHandler(ArrangementBase arrangement, String path) {
        this.arrangement = arrangement;
        this.path = path;
    }

    @Override
    public void HandlePermissionResponse(String permission, boolean granted) {
        if (granted) {
            this.arrangement.BackgroundImage(this.path);
        } else {
            this.arrangement.form.dispatchPermissionDeniedEvent(this.arrangement, "BackgroundImage", permission);
        }
    }
}
