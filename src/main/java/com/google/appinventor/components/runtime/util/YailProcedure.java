/*
 * Wraps a Kawa Procedure so components can call it with any number of arguments.
 */
package com.google.appinventor.components.runtime.util;

import gnu.mapping.Procedure;

/** A blocks procedure handed to a component as a callback. */
public class YailProcedure {
    private final Procedure procedure;

    public YailProcedure(Procedure procedure) {
        this.procedure = procedure;
    }

    public Object call(Object... args) {
        // Runtime exceptions pass through as they are. Any other Throwable, errors included, is
        // wrapped in a RuntimeException, so call declares no checked exceptions.
        try {
            return procedure.applyN(args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
