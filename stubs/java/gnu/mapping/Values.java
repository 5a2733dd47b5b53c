// Stands in for the Kawa API class gnu.mapping.Values (empty, writeValues).
package gnu.mapping;

import gnu.lists.Consumer;

/** The empty result (no values) and writing a result to a consumer. */
public class Values {
    public static final Values empty = new Values();

    public static void writeValues(Object value, Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
