/*
 * Permission result handler that retries saving the form as an image file, or reports the denial.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.YailProcedure;

class ImageFilePermissionHandler implements PermissionResultHandler {
	final  Form          form;
	final  String        fileName;
	final  YailProcedure callback;

	ImageFilePermissionHandler(Form form, String fileName, YailProcedure callback) {
		this.form = form;
		this.fileName = fileName;
		this.callback = callback;
	}

	@Override
	public void HandlePermissionResponse(String permission, boolean granted) {
		if (granted) {
			// On a grant the same file name and callback are passed again, so the original request
			// finishes.
			form.ToImageFile(fileName, callback);
		} else {
			form.dispatchPermissionDeniedEvent(form, "ToImageFile", permission);
		}
	}
}
