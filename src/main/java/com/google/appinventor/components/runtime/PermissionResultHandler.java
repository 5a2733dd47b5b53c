package com.google.appinventor.components.runtime;

/** Gets the answer to a permission request. */
public interface PermissionResultHandler {
    void HandlePermissionResponse(String permission, boolean granted);
}
