/*
 * Builds a map from channel name to subscriber count out of a flat reply.
 */
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class PubsubNumsubDecoder extends ResponseDecoder {
    // The reply alternates channel names and subscriber counts
    @Override
    public Object decode(Object encodedValue) {
        Map<String, Long> result = new HashMap<>();
        Iterator it = ((List) encodedValue).iterator();
        while (it.hasNext()) {
            // Each pass takes two items, so an odd-length list throws NoSuchElementException, and
            // a repeated name keeps its last count. For example, the bytes of "news" followed by
            // 3L give {news=3}; the HashMap does not keep reply order.
            result.put(TextEncoder.decode((byte[]) it.next()), (Long) it.next());
        }
        return result;
    }

    @Override
    public String toString() {
        return "PUBSUB_NUMSUB<String, Long>";
    }
}
