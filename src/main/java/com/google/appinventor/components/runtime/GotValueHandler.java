package com.google.appinventor.components.runtime;

/** Hands a fetched value to the request that asked for it. */
class GotValueHandler {
    final CallbackHolder request;

    GotValueHandler(CallbackHolder request) {
        this.request = request;
    }
}
