/*
 * Runnable that shows a two-button dialog on the form and builds an InstallSettingsAction from
 * this object, so that action receives the stored form and file.
 */
package com.google.appinventor.components.runtime;

final class UnknownSourcesInstallPrompt implements Runnable {
    final Form form;
    final java.io.File file;

    UnknownSourcesInstallPrompt(Form form, java.io.File file) {
        this.form = form;
        this.file = file;
    }

    @Override
    public void run() {
        Notifier.twoButtonDialog(this.form, "开启'允许来自此来源的应用'后继续安装", "准备安装",
                "前往设置", "取消", false, new InstallSettingsAction(this), null, null);
    }
}
