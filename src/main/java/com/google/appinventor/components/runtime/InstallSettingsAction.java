package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the system screen where the user lets this app install packages. */
final class InstallSettingsAction implements Runnable {
    private final UnknownSourcesInstallPrompt prompt;

    InstallSettingsAction(UnknownSourcesInstallPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void run() {
        Form form = prompt.form;
        form.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + form.getPackageName())));
    }
}
