// Stands in for the Kawa API class kawa.lib.lists (cons, reverse, car, cdr, cadr, caddr, cadddr).
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;

public class lists extends ModuleBody {
    static final lists $instance = new lists();
    // For the c...r procedures the selector is how many cdrs are taken before the car.
    public static final ModuleMethod car = new ModuleMethod($instance, 0, "car", 4097);
    public static final ModuleMethod cadr = new ModuleMethod($instance, 1, "cadr", 4097);
    public static final ModuleMethod caddr = new ModuleMethod($instance, 2, "caddr", 4097);
    public static final ModuleMethod cadddr = new ModuleMethod($instance, 3, "cadddr", 4097);
    public static final ModuleMethod cdr = new ModuleMethod($instance, 4, "cdr", 4097);

    public static Pair cons(Object car, Object cdr) {
        return Pair.make(car, cdr);
    }

    /** A new list with the elements in reverse order. */
    public static LList reverse(LList list) {
        LList result = LList.Empty;
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
            result = Pair.make(((Pair) rest).getCar(), result);
        }
        return result;
    }

    @Override
    public Object apply1(ModuleMethod method, Object list) {
        if (method == cdr) {
            return ((Pair) list).getCdr();
        }
        for (int i = method.selector; i > 0; i--) {
            list = ((Pair) list).getCdr();
        }
        return ((Pair) list).getCar();
    }
}
