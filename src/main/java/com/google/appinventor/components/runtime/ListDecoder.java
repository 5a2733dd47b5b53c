/*
 * Copies a reply list into a new ArrayList, so the result is a separate list object; null stays
 * null.
 */
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

final class ListDecoder extends ResponseDecoder {
    @Override
    public Object decode(Object encodedValue) {
        return encodedValue == null ? null : new ArrayList<Object>((List) encodedValue);
    }

    @Override
    public String toString() {
        return "List<Object>";
    }
}
