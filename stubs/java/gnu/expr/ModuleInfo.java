// Stands in for the Kawa API class gnu.expr.ModuleInfo (register).
package gnu.expr;

/** Module registry; no module here needs to be found again, so nothing is kept. */
public class ModuleInfo {
    public static void register(Object module) {
    }
}
