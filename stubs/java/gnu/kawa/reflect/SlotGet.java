// Stands in for the Kawa API class gnu.kawa.reflect.SlotGet (field).
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/** field: (object, name) -> the value of the object's public field of that name. */
public class SlotGet {
    public static final Procedure field = new Procedure() {
        @Override
        public Object applyN(Object[] a) throws Throwable {
            return a[0].getClass().getField(a[1].toString()).get(a[0]);
        }
    };
}
