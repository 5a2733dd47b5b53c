// Stands in for the Kawa API class gnu.mapping.SimpleSymbol (constructor, readResolve).
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/** A symbol that readResolve interns: one object per name. */
public class SimpleSymbol extends Symbol {
    private static final ConcurrentHashMap<String, SimpleSymbol> table = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    /** Returns the one symbol with this name, this one if it is the first. */
    public Object readResolve() {
        SimpleSymbol old = table.putIfAbsent(name, this);
        return old == null ? this : old;
    }
}
