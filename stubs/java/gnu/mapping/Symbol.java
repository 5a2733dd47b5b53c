// Stands in for the Kawa API class gnu.mapping.Symbol.
package gnu.mapping;

/** A named symbol; its text is its name. */
public abstract class Symbol {
    protected final String name;

    protected Symbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
