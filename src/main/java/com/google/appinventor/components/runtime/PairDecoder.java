/*
 * Turns a two-element reply of byte arrays into a key-value entry of UTF-8 strings; a null reply
 * gives null.
 */
package com.google.appinventor.components.runtime;

import java.util.AbstractMap;
import java.util.List;

final class PairDecoder extends ResponseDecoder {
    @Override
    public Object decode(Object encodedValue) {
        if (encodedValue == null) {
            return null;
        }
        // Only elements 0 and 1 are read: a shorter list throws, and any extra elements are
        // ignored.
        List<byte[]> pair = (List) encodedValue;
        return new AbstractMap.SimpleEntry<>(TextEncoder.decode(pair.get(0)), TextEncoder.decode(pair.get(1)));
    }

    @Override
    public String toString() {
        return "Pair<String, String>";
    }
}
