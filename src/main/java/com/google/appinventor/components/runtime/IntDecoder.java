/*
 * Narrows a Long reply to an Integer and keeps null; a value outside int range wraps, e.g. 2^32 +
 * 5 gives 5.
 */
package com.google.appinventor.components.runtime;

final class IntDecoder extends ResponseDecoder {
    @Override
    public Object decode(Object encodedValue) {
        return encodedValue == null ? null : ((Long) encodedValue).intValue();
    }

    @Override
    public String toString() {
        return "Integer";
    }
}
