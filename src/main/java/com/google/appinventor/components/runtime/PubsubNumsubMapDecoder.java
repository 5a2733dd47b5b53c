/*
 * Response decoder that turns a flat reply list into a map from channel name to subscriber count,
 * both held as strings.
 */
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class PubsubNumsubMapDecoder extends ResponseDecoder {
    PubsubNumsubMapDecoder() {
    }

    @Override
    public Object decode(Object encodedValue) {
        return toMap(encodedValue);
    }

    // The reply alternates channel names and subscriber counts
    public java.util.Map<String, String> toMap(Object encodedValue) {
        List<Object> values = (List) encodedValue;
        // Half the list size is the pair count, so ["news", 3, "sport", 0] sizes the map for 2
        // entries and yields {news=3, sport=0}.
        java.util.Map<String, String> result = new HashMap<>(values.size() / 2, 1.0f);
        Iterator it = values.iterator();
        while (it.hasNext()) {
            // Names must be byte[] and counts Long; an odd-length list makes the second next()
            // throw, and a repeated name keeps the later count.
            result.put(TextEncoder.decode((byte[]) it.next()), String.valueOf((Long) it.next()));
        }
        return result;
    }

    @Override
    public String toString() {
        return "PUBSUB_NUMSUB_MAP<String, String>";
    }
}
