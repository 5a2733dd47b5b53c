// Stands in for the Kawa API class gnu.mapping.Procedure (apply0..apply4, applyN, setProperty).
package gnu.mapping;

/** Something that can be called: every applyK hands its arguments on to applyN. */
public abstract class Procedure {
    public Object apply0() throws Throwable {
        return applyN(new Object[0]);
    }

    public Object apply1(Object a) throws Throwable {
        return applyN(new Object[] {a});
    }

    public Object apply2(Object a, Object b) throws Throwable {
        return applyN(new Object[] {a, b});
    }

    public Object apply3(Object a, Object b, Object c) throws Throwable {
        return applyN(new Object[] {a, b, c});
    }

    public Object apply4(Object a, Object b, Object c, Object d) throws Throwable {
        return applyN(new Object[] {a, b, c, d});
    }

    public abstract Object applyN(Object[] args) throws Throwable;

    // Properties such as source locations are not kept.
    public void setProperty(Object key, Object value) {
    }
}
