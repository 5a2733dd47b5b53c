package com.google.appinventor.components.runtime;

/** Receives the events of the components that name it as their delegate. */
public interface HandlesEventDispatching {
    boolean canDispatchEvent(Component component, String eventName);

    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
