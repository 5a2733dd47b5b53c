/*
 * Permission result handler that either retries file picking or reports a denial event for the
 * picker.
 */
package com.google.appinventor.components.runtime;

  // Handles permissions that are obtained for accessing external storage for
  // picking files
  class FilePickerPermissionHandler implements PermissionResultHandler {
    final FilePicker picker;

    FilePickerPermissionHandler(FilePicker picker) {
      this.picker = picker;
    }

    @Override
    public void HandlePermissionResponse(String permission, boolean granted) {
      if (granted) {
        // The grant goes into a static flag shared by all pickers before the dialog is shown
        // again.
        FilePicker.permissionGranted = true;
        picker.ShowFilePickingDialog();
      } else {
        picker.form.dispatchPermissionDeniedEvent(picker, "ShowFilePickingDialog",
            permission);
      }
    }
  }
