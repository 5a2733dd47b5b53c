package com.google.appinventor.components.runtime;

import java.nio.charset.StandardCharsets;

/**
 * Turns bytes into a String as UTF-8, the decoding the reply decoders share.
 */
final class TextEncoder {
    static String decode(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
