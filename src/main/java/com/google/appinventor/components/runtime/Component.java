package com.google.appinventor.components.runtime;

/** A part of a form; its events go to its dispatch delegate. */
public interface Component {
    HandlesEventDispatching getDispatchDelegate();
}
