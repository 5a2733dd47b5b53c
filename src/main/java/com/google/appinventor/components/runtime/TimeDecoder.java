package com.google.appinventor.components.runtime;

import java.util.List;

final class TimeDecoder extends ResponseDecoder {
    // The reply is seconds and microseconds as text; gives milliseconds
    @Override
    public Object decode(Object encodedValue) {
        List<byte[]> parts = (List) encodedValue;
        return Long.parseLong(TextEncoder.decode(parts.get(0))) * 1000
                + Long.parseLong(TextEncoder.decode(parts.get(1))) / 1000;
    }

    @Override
    public String toString() {
        return "Time<Long>";
    }
}
