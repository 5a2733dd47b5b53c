package com.google.appinventor.components.runtime;

/** The part of a connection's settings shared by every kind: how often to retry. */
public class ConnectionSettingsBase {
    private final int maxRetries;

    public ConnectionSettingsBase(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public int getMaxRetries() {
        return maxRetries;
    }
}
