// Stands in for the Kawa API class gnu.expr.Language (setDefaults).
package gnu.expr;

/** A language that code runs under. */
public class Language {
    static Language current;

    /** Makes lang the language for the code that follows. */
    public static void setDefaults(Language lang) {
        current = lang;
    }
}
