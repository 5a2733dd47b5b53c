/*
 * Decodes a list of byte arrays into a set of UTF-8 strings.
 */
package com.google.appinventor.components.runtime;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class SetDecoder extends ResponseDecoder {
    @Override
    public Object decode(Object encodedValue) {
        // LinkedHashSet keeps first-seen order and drops repeats, so a, b, a gives [a, b].
        Set<String> result = new LinkedHashSet<>();
        for (byte[] value : (List<byte[]>) encodedValue) {
            result.add(TextEncoder.decode(value));
        }
        return result;
    }

    @Override
    public String toString() {
        return "Set<String>";
    }
}
