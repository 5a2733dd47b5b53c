package com.google.appinventor.components.runtime;

import android.widget.Toast;

/** Tells the user a download is already under way. */
final class AlreadyDownloadingRunnable implements Runnable {
    private final Form form;

    AlreadyDownloadingRunnable(Form form) {
        this.form = form;
    }

    @Override
    public void run() {
        Toast.makeText(form, "正在下载安装包，请稍候", Toast.LENGTH_SHORT).show();
    }
}
