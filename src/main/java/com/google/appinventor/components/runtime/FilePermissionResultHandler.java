/*
 * Permission callback for the File component that keeps the arguments of one file access and
 * replays them once the user answers: a grant retries accessFile, and a denial raises the form's
 * permission-denied event.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.YailProcedure;

class FilePermissionResultHandler implements PermissionResultHandler {
    final File fileComponent;
    final String path;
    final boolean append;
    final String eventName;
    final boolean write;
    final YailProcedure procedure;

    FilePermissionResultHandler(File fileComponent, String path, boolean append, String eventName, boolean write,
                                YailProcedure procedure) {
        this.fileComponent = fileComponent;
        this.path = path;
        this.append = append;
        this.eventName = eventName;
        this.write = write;
        this.procedure = procedure;
    }

    @Override
    public void HandlePermissionResponse(String permissionName, boolean granted) {
        // Any grant sets both static read and write flags, without checking permissionName, and
        // then calls accessFile again with the saved path, append flag, event name, write flag and
        // procedure.
        if (granted) {
            File.readPermissionGranted = true;
            File.writePermissionGranted = true;
            this.fileComponent.accessFile(this.path, this.append, this.eventName, this.write, this.procedure);
            return;
        }
        // The saved event name and the refused permission name are passed so the denial is
        // reported against the operation that asked.
        this.fileComponent.form.dispatchPermissionDeniedEvent(this.fileComponent, this.eventName, permissionName);
    }
}
