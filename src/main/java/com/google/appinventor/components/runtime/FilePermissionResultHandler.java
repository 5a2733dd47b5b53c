package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.YailProcedure;

class FilePermissionResultHandler implements PermissionResultHandler {
    final File fileComponent;
    final String path;
    final boolean append;
    final String eventName;
    final boolean flag;
    final YailProcedure procedure;

    FilePermissionResultHandler(File fileComponent, String path, boolean append, String eventName, boolean flag,
                                YailProcedure procedure) {
        this.fileComponent = fileComponent;
        this.path = path;
        this.append = append;
        this.eventName = eventName;
        this.flag = flag;
        this.procedure = procedure;
    }

    @Override
    public void HandlePermissionResponse(String permissionName, boolean granted) {
        if (granted) {
            File.readPermissionGranted = true;
            File.writePermissionGranted = true;
            this.fileComponent.accessFile(this.path, this.append, this.eventName, this.flag, this.procedure);
            return;
        }
        this.fileComponent.form.dispatchPermissionDeniedEvent(this.fileComponent, this.eventName, permissionName);
    }
}
