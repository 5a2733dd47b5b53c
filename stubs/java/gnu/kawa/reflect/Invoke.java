// Stands in for the Kawa API class gnu.kawa.reflect.Invoke (make).
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/** make: (class name, args...) -> a new instance through the public constructor the args fit. */
public class Invoke {
    public static final Procedure make = new Procedure() {
        @Override
        public Object applyN(Object[] a) throws Throwable {
            Class<?> type = Class.forName(a[0].toString());
            Object[] args = Arrays.copyOfRange(a, 1, a.length);
            // The first constructor that takes the arguments as they are wins, and a primitive
            // parameter never fits a non-null argument, unlike Kawa, which converts and ranks
            // overloads.
            for (Constructor<?> c : type.getConstructors()) {
                Class<?>[] params = c.getParameterTypes();
                boolean fits = params.length == args.length;
                for (int i = 0; fits && i < args.length; i++) {
                    fits = args[i] == null || params[i].isInstance(args[i]);
                }
                if (fits) {
                    try {
                        return c.newInstance(args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            throw new IllegalArgumentException("no constructor of " + type.getName() + " fits " + Arrays.toString(args));
        }
    };
}
