// Stands in for the Kawa API class gnu.kawa.reflect.SlotSet (set$Mnfield$Ex).
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;

/** set-field!: (object, name, value) stores value in the object's public field of that name. */
public class SlotSet {
    public static final Procedure set$Mnfield$Ex = new Procedure() {
        @Override
        public Object applyN(Object[] a) throws Throwable {
            a[0].getClass().getField(a[1].toString()).set(a[0], a[2]);
            return Values.empty;
        }
    };
}
