/*
 * An unchecked error that carries an error-type label, such as "Runtime Error" or "Argument type
 * error" in runtime, alongside its message.
 */
package com.google.appinventor.components.runtime.errors;

/** An error raised while running the blocks. */
public class YailRuntimeError extends RuntimeException {
    private final String errorType;

    public YailRuntimeError(String message, String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
