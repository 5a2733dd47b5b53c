// Stands in for the Kawa API class kawa.lib.strings (stringAppend, string$Mnappend, isString$Eq).
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

public class strings extends ModuleBody {
    /** string-append as a procedure: appends its arguments. */
    public static final ModuleMethod string$Mnappend = new ModuleMethod(new strings(), 1, "string-append", -4096);

    public static FString stringAppend(Object... args) {
        StringBuilder text = new StringBuilder();
        for (Object arg : args) {
            text.append(arg);
        }
        return new FString(text);
    }

    public static boolean isString$Eq(Object a, Object b) {
        return a.toString().equals(b.toString());
    }

    @Override
    public Object applyN(ModuleMethod method, Object[] args) {
        return stringAppend(args);
    }
}
