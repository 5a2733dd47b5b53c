package com.google.appinventor.components.runtime;

/** Held by the application; nothing in the project uses its members. */
public class ConnectivityServicer {
}
