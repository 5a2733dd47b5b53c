// Stands in for the Kawa API class gnu.expr.ModuleMethod (constructor).
package gnu.expr;

import gnu.mapping.Procedure;

/** A procedure that hands itself to its module, which runs the body its selector names. */
public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public final int selector;

    // name and numArgs (minimum | maximum << 12) only describe the method; the module checks the count.
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
    }

    @Override
    public Object apply0() throws Throwable {
        return module.apply0(this);
    }

    @Override
    public Object apply1(Object a) throws Throwable {
        return module.apply1(this, a);
    }

    @Override
    public Object apply2(Object a, Object b) throws Throwable {
        return module.apply2(this, a, b);
    }

    @Override
    public Object apply3(Object a, Object b, Object c) throws Throwable {
        return module.apply3(this, a, b, c);
    }

    @Override
    public Object apply4(Object a, Object b, Object c, Object d) throws Throwable {
        return module.apply4(this, a, b, c, d);
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        switch (args.length) {
            case 0: return apply0();
            case 1: return apply1(args[0]);
            case 2: return apply2(args[0], args[1]);
            case 3: return apply3(args[0], args[1], args[2]);
            case 4: return apply4(args[0], args[1], args[2], args[3]);
            default: return module.applyN(this, args);
        }
    }
}
