/*
 * Holds one instance of each response decoder as a public constant, created when the class loads.
 * Callers pick a decoder by field instead of building one, and every call that names a field
 * reuses the same object.
 */
package com.google.appinventor.components.runtime;

public final class ResponseDecoders {
    public static final ResponseDecoder objectDecoder = new ObjectDecoder();
    public static final ResponseDecoder listDecoder = new ListDecoder();
    public static final ResponseDecoder pubsubNumsubDecoder = new PubsubNumsubDecoder();
    public static final ResponseDecoder intDecoder = new IntDecoder();
    public static final ResponseDecoder doubleDecoder = new DoubleDecoder();
    /**
     * Turns a list of byte arrays into strings, keeping a null list and null entries as null.
     */
    public static final ResponseDecoder stringListDecoder = new StringListDecoder();
    public static final ResponseDecoder longDecoder = new LongDecoder();
    /**
     * Yields a map from channel name to subscriber count built from an alternating reply list.
     */
    public static final ResponseDecoder pubsubNumsubMapDecoder = new PubsubNumsubMapDecoder();
    public static final ResponseDecoder stringDecoder = new StringDecoder();
    public static final ResponseDecoder bytesDecoder = new BytesDecoder();
    public static final ResponseDecoder timeDecoder = new TimeDecoder();
    public static final ResponseDecoder pairDecoder = new PairDecoder();
    public static final ResponseDecoder mapDecoder = new MapDecoder();
    public static final ResponseDecoder setDecoder = new SetDecoder();
    public static final ResponseDecoder nullableDecoder = new NullableDecoder();
    /**
     * The eval decoder is ObjectListCopier, which rebuilds nested lists so the result shares no
     * list objects with the raw reply.
     */
    public static final ResponseDecoder evalDecoder = new ObjectListCopier();
    public static final ResponseDecoder geoDecoder = new GeoDecoder();
    public static final ResponseDecoder scanDecoder = new ScanDecoder();
    public static final ResponseDecoder arrayDecoder = new ArrayDecoder();
    public static final ResponseDecoder keyDecoder = new KeyDecoder();
}
