/*
 * Downloads an APK from a stream into a fixed file beside the REPL asset directory, then hands it
 * to the system installer. startDownload runs ApkDownloadTask in the background unless the static
 * downloading flag is already set. downloadApk copies the bytes while a progress dialog, shown,
 * updated and dismissed through runnables, reports whole-percent steps. installApk then fires an
 * install intent, first checking on Android O and later that the app may request package installs.
 */
package com.google.appinventor.components.runtime;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;

import com.google.appinventor.components.runtime.util.AsynchUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ApkInstaller {

  private static HashMap pendingDownloads = new HashMap();
  /**
   * While true, startDownload only shows a busy notice instead of starting another download; in
   * this class only startDownload sets it.
   */
  static boolean downloading = false;
  
  public static void installApk(Form form, java.io.File apkFile) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // From Android O the install right is per app: without the manifest declaration an error event
    // is raised, and without the user's consent a prompt is shown; in both cases nothing is
    // installed on this call.
    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
    	//检查是否声明了安装未知来源应用的权限
    	if(!form.doesAppDeclarePermission("android.permission.REQUEST_INSTALL_PACKAGES")){
    		form.dispatchErrorOccurredEvent(form, "installApk", -1,
    		    "\u9700\u8981\u5148\u58f0\u660e\u6743\u9650\uff1aandroid.permission.REQUEST_INSTALL_PACKAGES");
    		return;
    	}
    	//如果未允许安装未知来源应用
    	if(!form.getPackageManager().canRequestPackageInstalls()){
    		form.runOnUiThread(new UnknownSourcesInstallPrompt(form, apkFile));
    		return;
    	}
    }  
    
    intent.setDataAndType(FileUriUtil.getUri(form,apkFile), "application/vnd.android.package-archive");
    // The read grant lets the installer open the URI that FileUriUtil produced for the APK file.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    
    form.startActivity(intent);
  }

  /**
   * @param maxBytes Max number of bytes to download, or <= 0 if unknown
   */
  public static void downloadApk(final Form form, final InputStream in, final int maxBytes, 
      final boolean showProgress) throws IOException {
    // Single-element arrays let values pass between this thread and the runnables it hands them
    // to; the loop checks cancelled[0] before every read.
    final boolean cancelled[] = new boolean[1];
    final ProgressDialog[] progressHolder = new ProgressDialog[1];
    byte[] buf = new byte[1024*64];
    int bytesRead;
    java.io.File apkFile;
    FileOutputStream out = null;
    
    try {
      form.runOnUiThread(new ShowProgressDialogRunnable(progressHolder, 
          form, maxBytes, showProgress, cancelled));
      
      final java.io.File apkDirectory = new java.io.File(form.getReplAssetPath());
      apkDirectory.mkdirs();
      // The APK is always written as package.apk in the parent of the asset directory, so each
      // download overwrites the last one.
      apkFile = new java.io.File(apkDirectory.getParentFile(), "package.apk");
      
      out = new FileOutputStream(apkFile);
      final int[] totalBytes = {0};
      int lastPercentage = 0;
      
      // The loop also ends when read returns 0 or -1.
      while (!cancelled[0] && (bytesRead = in.read(buf)) > 0) {
        out.write(buf, 0, bytesRead);

        if (maxBytes > 0) {
          totalBytes[0] += bytesRead;
          // The long cast keeps totalBytes*100 from overflowing int past about 21 MB. Example: one
          // 65536-byte chunk of a 1,000,000-byte file gives 6553600/1000000 = 6, so an update is
          // posted and lastPercentage becomes 6.
          int percentage = (int) (((long) totalBytes[0] * 100) / maxBytes);
          if (percentage > lastPercentage) {
            // Only post an update when the whole percentage grows
            form.handlerPost(new UpdateProgressRunnable(
                progressHolder, totalBytes));
            lastPercentage = percentage;
          } 
        }
      }

      // A cancelled download skips installation; the finally block still closes the file and
      // dismisses the dialog.
      if (cancelled[0]) {
        return;
      }

      installApk(form, apkFile);
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (Exception e) {
          // Nothing to do
        }
      }
      // Runs after success, cancellation or an exception, so the dialog is dismissed on every
      // outcome.
      form.runOnUiThread(new DismissProgressDialogRunnable(progressHolder));
      
    }
  }

  public static void startDownload(final Form form, final String urlString) {
    if (downloading) {
      form.runOnUiThread(new AlreadyDownloadingRunnable(form));
    } else {
      downloading = true;
      AsynchUtil.runAsynchronously(new ApkDownloadTask(urlString, form));
    }
  }

  static void postError(final Form form, final String methodName, final String errorMessage,
      final String urlString) {
    // Errors are posted through the form's handler rather than raised on the calling thread.
    form.handlerPost(new DownloadErrorRunnable(form, urlString,
        errorMessage, methodName));
  }
}
