package com.google.appinventor.components.runtime;

/**
 * Decodes a byte-array reply as UTF-8 text; a null reply throws inside the decode.
 */
final class StringDecoder extends ResponseDecoder {
    @Override
    public Object decode(Object encodedValue) {
        return TextEncoder.decode((byte[]) encodedValue);
    }

    @Override
    public String toString() {
        return "String";
    }
}
