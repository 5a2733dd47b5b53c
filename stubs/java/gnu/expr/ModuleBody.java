// Stands in for the Kawa API class gnu.expr.ModuleBody (apply0..applyN by ModuleMethod, runCleanup).
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * A module whose methods are called through ModuleMethods: a subclass runs the body named by the
 * method's selector. Each applyK not overridden hands on to applyN, which fails by default.
 */
public abstract class ModuleBody {
    public Object apply0(ModuleMethod method) throws Throwable {
        return applyN(method, new Object[0]);
    }

    public Object apply1(ModuleMethod method, Object a) throws Throwable {
        return applyN(method, new Object[] {a});
    }

    public Object apply2(ModuleMethod method, Object a, Object b) throws Throwable {
        return applyN(method, new Object[] {a, b});
    }

    public Object apply3(ModuleMethod method, Object a, Object b, Object c) throws Throwable {
        return applyN(method, new Object[] {a, b, c});
    }

    public Object apply4(ModuleMethod method, Object a, Object b, Object c, Object d) throws Throwable {
        return applyN(method, new Object[] {a, b, c, d});
    }

    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        throw new IllegalArgumentException("no body for selector " + method.selector + " with " + args.length + " arguments");
    }

    /** Puts the saved consumer back, then rethrows error if there is one. */
    public static void runCleanup(CallContext ctx, Throwable error, Consumer saved) {
        ctx.consumer = saved;
        if (error != null) {
            ModuleBody.<RuntimeException>rethrow(error);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
