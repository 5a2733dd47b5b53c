/*
 * Turns a reply list of positions into a List<double[]> with one entry per position, in the same
 * order, so each index still matches the position asked for.
 */
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

final class GeoDecoder extends ResponseDecoder {
    // Each position is longitude and latitude as text, or null when missing
    @Override
    public Object decode(Object encodedValue) {
        List<double[]> result = new ArrayList<>();
        for (Object position : (List) encodedValue) {
            List<byte[]> lonLat = (List) position;
            // A null position gives a null entry rather than being dropped; otherwise each part
            // goes through TextEncoder.decode and then Double.parseDouble, e.g. "2.5" becomes 2.5.
            result.add(lonLat == null ? null : new double[] {
                    Double.parseDouble(TextEncoder.decode(lonLat.get(0))),
                    Double.parseDouble(TextEncoder.decode(lonLat.get(1)))});
        }
        return result;
    }

    @Override
    public String toString() {
        return "List<double[]>";
    }
}
