package com.google.appinventor.components.runtime;

import java.util.Arrays;

/** Array helpers. */
class ArrayUtil {
    // A float array of n entries, each -1 (meaning "not set").
    static float[] createFloatArray(int n) {
        float[] array = new float[n];
        Arrays.fill(array, -1.0f);
        return array;
    }
}
