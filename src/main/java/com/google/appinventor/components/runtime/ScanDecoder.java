package com.google.appinventor.components.runtime;

import java.util.AbstractMap;
import java.util.List;

final class ScanDecoder extends ResponseDecoder {
    // The reply is the next cursor and a list of keys
    @Override
    public Object decode(Object encodedValue) {
        List<Object> reply = (List) encodedValue;
        return new AbstractMap.SimpleEntry<>(TextEncoder.decode((byte[]) reply.get(0)),
                ResponseDecoders.stringListDecoder.decode(reply.get(1)));
    }

    @Override
    public String toString() {
        return "Scan<String, List<String>>";
    }
}
