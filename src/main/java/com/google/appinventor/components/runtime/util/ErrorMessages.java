/*
 * Maps error numbers to message templates and formats them. The static block fills MESSAGES once
 * when the class loads. formatMessage looks the number up: a template found there gets its %s
 * slots filled by String.format, and a number with no template gives the arguments' text joined by
 * spaces.
 */
package com.google.appinventor.components.runtime.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

/** Error numbers and the messages shown for them. */
public final class ErrorMessages {
    /**
     * This number has no template, so formatMessage always joins the arguments for it.
     */
    public static final int ERROR_MESSAGE_GIVEN = -1;
    public static final int ERROR_BLUETOOTH_NOT_CONNECTED_TO_DEVICE = 505;
    public static final int ERROR_BLUETOOTH_UNABLE_TO_CONNECT = 507;
    public static final int ERROR_BLUETOOTH_UNABLE_TO_WRITE = 516;
    public static final int ERROR_BLUETOOTH_UNABLE_TO_READ = 517;
    public static final int ERROR_IMAGE_FILE_EXTENSION = 706;
    public static final int ERROR_WEB_UNABLE_TO_GET = 1101;
    public static final int ERROR_CANNOT_WRITE_TO_ASSETS = 2106;
    public static final int ERROR_WEBVIEW_SSL_ERROR = 2501;

    /**
     * Written only by the static block below.
     */
    private static final Map<Integer, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(ERROR_BLUETOOTH_NOT_CONNECTED_TO_DEVICE, "No Bluetooth device is connected.");
        MESSAGES.put(ERROR_BLUETOOTH_UNABLE_TO_CONNECT, "The device did not answer. Check that it is switched on.");
        MESSAGES.put(ERROR_BLUETOOTH_UNABLE_TO_WRITE, "Sending failed: %s");
        MESSAGES.put(ERROR_BLUETOOTH_UNABLE_TO_READ, "Receiving failed: %s");
        MESSAGES.put(ERROR_IMAGE_FILE_EXTENSION, "A picture can only be saved as .png or .jpg");
        MESSAGES.put(ERROR_WEB_UNABLE_TO_GET, "Nothing came back from %s");
        MESSAGES.put(ERROR_CANNOT_WRITE_TO_ASSETS, "Could not save %s");
        MESSAGES.put(ERROR_WEBVIEW_SSL_ERROR, "The page's certificate failed the check");
    }

    private ErrorMessages() {
    }

    // A number without a message (such as -1) gives the arguments joined by spaces.
    public static String formatMessage(int errorNumber, Object... args) {
        String format = MESSAGES.get(errorNumber);
        if (format == null) {
            // For example, formatMessage(-1, "a", 3) gives "a 3". A null argument becomes "null",
            // and no arguments give an empty string.
            return Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(" "));
        }
        // For example, formatMessage(1101, "host") gives "Nothing came back from host". Extra
        // arguments are ignored, and a %s with no argument throws MissingFormatArgumentException.
        return String.format(format, args);
    }
}
