/*
 * Decodes text that may be absent: null stays null, and any other value must be a byte array,
 * which becomes UTF-8 text.
 */
package com.google.appinventor.components.runtime;

// Text that may be missing (null)
final class NullableDecoder extends ResponseDecoder {
    @Override
    public Object decode(Object encodedValue) {
        return encodedValue == null ? null : TextEncoder.decode((byte[]) encodedValue);
    }

    @Override
    public String toString() {
        return "Nullable<String>";
    }
}
