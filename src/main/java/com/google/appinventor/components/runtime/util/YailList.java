/*
 * An ArrayList of any objects that serves as the blocks' list type. Its factories copy items into
 * a new list, and it converts to and from bytes.
 */
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list as the blocks see it. */
public class YailList extends ArrayList<Object> {

    public static YailList makeEmptyList() {
        return new YailList();
    }

    public static YailList makeList(List<?> items) {
        YailList list = new YailList();
        list.addAll(items);
        return list;
    }

    public static YailList makeList(Object[] items) {
        return makeList(Arrays.asList(items));
    }

    // Bytes become numbers 0 to 255.
    public static YailList makeList(byte[] bytes) {
        YailList list = new YailList();
        for (byte b : bytes) {
            // Masking with 0xFF turns a byte of -1 into the Integer 255, so every element lies in
            // 0 to 255.
            list.add(b & 0xFF);
        }
        return list;
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[size()];
        for (int i = 0; i < bytes.length; i++) {
            // byteValue keeps only the low eight bits, so 255 gives -1 and 256 gives 0. Any
            // element that is not a Number throws ClassCastException.
            bytes[i] = ((Number) get(i)).byteValue();
        }
        return bytes;
    }
}
