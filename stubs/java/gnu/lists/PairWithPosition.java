// Stands in for the Kawa API class gnu.lists.PairWithPosition (make).
package gnu.lists;

/** A pair made from source text; the position is not kept here. */
public class PairWithPosition extends Pair {
    public PairWithPosition(Object car, Object cdr) {
        super(car, cdr);
    }

    public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
        return new PairWithPosition(car, cdr);
    }
}
