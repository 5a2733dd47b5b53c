/*
 * Passes the raw reply through unchanged, null included, labelled as Object.
 */
package com.google.appinventor.components.runtime;

final class ObjectDecoder extends ResponseDecoder {
    @Override
    public Object decode(Object encodedValue) {
        return encodedValue;
    }

    @Override
    public String toString() {
        return "Object";
    }
}
