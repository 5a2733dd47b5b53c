package com.google.appinventor.components.runtime;

import java.util.List;

// Key names stay as bytes: keys need not be text
final class KeyDecoder extends ResponseDecoder {
    @Override
    public Object decode(Object encodedValue) {
        return ((List<byte[]>) encodedValue).toArray(new byte[0][]);
    }

    @Override
    public String toString() {
        return "byte[][]";
    }
}
