/*
 * Returns the reply as a Long unchanged; null passes through and any other type throws
 * ClassCastException.
 */
package com.google.appinventor.components.runtime;

final class LongDecoder extends ResponseDecoder {
    @Override
    public Object decode(Object encodedValue) {
        return (Long) encodedValue;
    }

    @Override
    public String toString() {
        return "Long";
    }
}
