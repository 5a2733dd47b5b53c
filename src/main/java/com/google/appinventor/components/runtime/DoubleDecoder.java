/*
 * Decodes the bytes to text with TextEncoder and parses the text with Double.valueOf; null stays
 * null, and text that is not a number throws NumberFormatException.
 */
package com.google.appinventor.components.runtime;

// Doubles come as text
final class DoubleDecoder extends ResponseDecoder {
    @Override
    public Object decode(Object encodedValue) {
        return encodedValue == null ? null : Double.valueOf(TextEncoder.decode((byte[]) encodedValue));
    }

    @Override
    public String toString() {
        return "Double";
    }
}
