/*
 * Response decoder that returns its input with every nested List rebuilt as a new ArrayList, while
 * non-list values stay the same objects.
 */
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

final class ObjectListCopier extends ResponseDecoder {
    ObjectListCopier() {
    }

    /**
     * Recurses on each element, so [1, [2, 3]] yields a new outer list and a new inner list
     * holding the original 1, 2 and 3; null or any non-list is returned unchanged.
     */
    private Object copyNested(Object object) {
        if (!(object instanceof List)) {
            return object;
        }
        List<Object> source = (List) object;
        List<Object> copy = new ArrayList<>(source.size());
        for (Object child : source) {
            copy.add(copyNested(child));
        }
        return copy;
    }

    @Override
    public Object decode(Object encodedValue) {
        return copyNested(encodedValue);
    }

    @Override
    public String toString() {
        return "Eval<Object>";
    }
}
