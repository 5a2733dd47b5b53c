package com.google.appinventor.components.runtime;

/** Turns a raw reply (byte arrays for text, Long for integers, lists for arrays) into a value. */
public abstract class ResponseDecoder {
    public abstract Object decode(Object encodedValue);
}
