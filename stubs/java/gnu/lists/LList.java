// Stands in for the Kawa API class gnu.lists.LList (Empty, list1, list2, list4, makeList, reverseInPlace).
package gnu.lists;

import java.util.AbstractList;

/** A Scheme list: Empty or a chain of Pairs. Readable as a java.util.List. */
public class LList extends AbstractList<Object> {
    public static final LList Empty = new LList();

    public static Pair list1(Object a) {
        return new Pair(a, Empty);
    }

    public static Pair list2(Object a, Object b) {
        return new Pair(a, list1(b));
    }

    public static Pair list4(Object a, Object b, Object c, Object d) {
        return new Pair(a, new Pair(b, list2(c, d)));
    }

    /** The elements of array from start on. */
    public static LList makeList(Object[] array, int start) {
        LList list = Empty;
        for (int i = array.length - 1; i >= start; i--) {
            list = new Pair(array[i], list);
        }
        return list;
    }

    /** Reverses the list by relinking its pairs. */
    public static LList reverseInPlace(Object list) {
        LList done = Empty;
        while (list instanceof Pair) {
            Pair pair = (Pair) list;
            list = pair.cdr;
            pair.cdr = done;
            done = pair;
        }
        return done;
    }

    @Override
    public Object get(int index) {
        Object list = this;
        for (; index > 0; index--) {
            list = ((Pair) list).cdr;
        }
        return ((Pair) list).car;
    }

    @Override
    public int size() {
        int n = 0;
        for (Object list = this; list instanceof Pair; list = ((Pair) list).cdr) {
            n++;
        }
        return n;
    }
}
