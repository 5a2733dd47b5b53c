/*
 * Passes a byte[] through unchanged; null stays null and any other type throws ClassCastException.
 */
package com.google.appinventor.components.runtime;

final class BytesDecoder extends ResponseDecoder {
    @Override
    public Object decode(Object encodedValue) {
        return (byte[]) encodedValue;
    }

    @Override
    public String toString() {
        return "byte[]";
    }
}
