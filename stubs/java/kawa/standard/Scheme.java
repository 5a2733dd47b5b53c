// Stands in for the Kawa API class kawa.standard.Scheme (getInstance, apply, applyToArgs, numGrt).
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import java.util.Arrays;

public class Scheme extends Language {
    private static final Scheme instance = new Scheme();

    public static Scheme getInstance() {
        return instance;
    }

    /** apply: (procedure, list) -> the procedure applied to the list's elements. */
    public static final Procedure apply = new Procedure() {
        @Override
        public Object applyN(Object[] a) throws Throwable {
            return ((Procedure) a[0]).applyN(((LList) a[1]).toArray());
        }
    };

    /** (procedure, args...) -> the procedure called with args. */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object applyN(Object[] a) throws Throwable {
            return ((Procedure) a[0]).applyN(Arrays.copyOfRange(a, 1, a.length));
        }
    };

    /** Numeric > of two numbers. */
    public static final Procedure numGrt = new Procedure() {
        @Override
        public Object applyN(Object[] a) {
            return ((Number) a[0]).doubleValue() > ((Number) a[1]).doubleValue();
        }
    };
}
