// Stands in for the Kawa API class gnu.kawa.functions.IsEqual (apply).
package gnu.kawa.functions;

import java.util.Objects;

/** Scheme equal?. */
public class IsEqual {
    public static boolean apply(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
