package com.google.appinventor.components.runtime.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

/** Error numbers and the messages shown for them. */
public final class ErrorMessages {
    public static final int ERROR_MESSAGE_GIVEN = -1;
    public static final int ERROR_BLUETOOTH_NOT_CONNECTED_TO_DEVICE = 505;
    public static final int ERROR_BLUETOOTH_UNABLE_TO_CONNECT = 507;
    public static final int ERROR_BLUETOOTH_UNABLE_TO_WRITE = 516;
    public static final int ERROR_BLUETOOTH_UNABLE_TO_READ = 517;
    public static final int ERROR_IMAGE_FILE_EXTENSION = 706;
    public static final int ERROR_WEB_UNABLE_TO_GET = 1101;
    public static final int ERROR_CANNOT_WRITE_TO_ASSETS = 2106;
    public static final int ERROR_WEBVIEW_SSL_ERROR = 2501;

    private static final Map<Integer, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(ERROR_BLUETOOTH_NOT_CONNECTED_TO_DEVICE, "Not connected to a Bluetooth device.");
        MESSAGES.put(ERROR_BLUETOOTH_UNABLE_TO_CONNECT, "Unable to connect. Is the device turned on?");
        MESSAGES.put(ERROR_BLUETOOTH_UNABLE_TO_WRITE, "Unable to write: %s");
        MESSAGES.put(ERROR_BLUETOOTH_UNABLE_TO_READ, "Unable to read: %s");
        MESSAGES.put(ERROR_IMAGE_FILE_EXTENSION, "Unknown file extension: images must be .png or .jpg");
        MESSAGES.put(ERROR_WEB_UNABLE_TO_GET, "Unable to get a response with the specified URL: %s");
        MESSAGES.put(ERROR_CANNOT_WRITE_TO_ASSETS, "Cannot write to the assets: %s");
        MESSAGES.put(ERROR_WEBVIEW_SSL_ERROR, "SSL error: the page's certificate could not be verified");
    }

    private ErrorMessages() {
    }

    // A number without a message (such as -1) gives the arguments joined by spaces.
    public static String formatMessage(int errorNumber, Object... args) {
        String format = MESSAGES.get(errorNumber);
        if (format == null) {
            return Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(" "));
        }
        return String.format(format, args);
    }
}
