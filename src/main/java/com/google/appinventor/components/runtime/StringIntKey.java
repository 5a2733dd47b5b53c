/*
 * Value key pairing a possibly-null string with an int, usable as a hash map key.
 */
package com.google.appinventor.components.runtime;

/**
 * Class used to represent a String/Integer key
 */
public class StringIntKey {
    private String key;
    private int index;

    public StringIntKey(String key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requiring the exact class keeps equality symmetric with subclasses.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        StringIntKey other = (StringIntKey) obj;
        return index == other.index &&
                (key != null ? key.equals(other.key) : other.key == null);
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        // Example: key "a" (hash 97) and index 3 give 97*31+3 = 3010; a null key contributes 0.
        result *= 31;
        result += index;
        return result;
    }
}
