/*
 * Response decoder that turns a list of byte arrays into a list of strings with TextEncoder,
 * keeping their order.
 */
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

final class StringListDecoder extends ResponseDecoder {
    StringListDecoder() {
    }

    @Override
    public Object decode(Object encodedValue) {
        return toStringList(encodedValue);
    }

    public List<String> toStringList(Object encodedValue) {
        // A null reply stays null rather than becoming an empty list, and null elements stay null,
        // so [bytes of "a", null] gives ["a", null].
        if (encodedValue == null) {
            return null;
        }
        List<byte[]> values = (List) encodedValue;
        List<String> result = new ArrayList<>(values.size());
        for (byte[] value : values) {
            if (value == null) {
                result.add(null);
            } else {
                result.add(TextEncoder.decode(value));
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "List<String>";
    }
}
