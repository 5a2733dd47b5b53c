/*
 * Builds a map of text from a flat reply of byte keys and values; each key is decoded, and a null
 * value stays null.
 */
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class MapDecoder extends ResponseDecoder {
    // The reply alternates keys and values
    @Override
    public Object decode(Object encodedValue) {
        Map<String, String> result = new HashMap<>();
        Iterator<byte[]> it = ((List) encodedValue).iterator();
        while (it.hasNext()) {
            byte[] key = it.next();
            // With an odd count, this next() throws NoSuchElementException; a repeated key keeps
            // its last value.
            byte[] value = it.next();
            result.put(TextEncoder.decode(key), value == null ? null : TextEncoder.decode(value));
        }
        return result;
    }

    @Override
    public String toString() {
        return "Map<String, String>";
    }
}
