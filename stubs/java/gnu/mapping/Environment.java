// Stands in for the Kawa API class gnu.mapping.Environment (make, put, isBound, get).
package gnu.mapping;

import java.util.HashMap;

/** Bindings of symbols to values. */
public class Environment {
    private final HashMap<Symbol, Object> table = new HashMap<>();

    // The name only labels the environment in Kawa; a new one is made each time.
    public static Environment make(String name) {
        return new Environment();
    }

    public void put(Symbol name, Object value) {
        table.put(name, value);
    }

    public boolean isBound(Symbol name) {
        return table.containsKey(name);
    }

    public Object get(Symbol name) {
        return table.get(name);
    }
}
