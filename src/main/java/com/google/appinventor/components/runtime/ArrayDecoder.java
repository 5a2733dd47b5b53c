/*
 * Turns a decoded List into an Object[] in list order; null stays null, and a non-List throws
 * ClassCastException.
 */
package com.google.appinventor.components.runtime;

import java.util.List;

final class ArrayDecoder extends ResponseDecoder {
    @Override
    public Object decode(Object encodedValue) {
        return encodedValue == null ? null : ((List) encodedValue).toArray();
    }

    @Override
    public String toString() {
        return "Object[]";
    }
}
