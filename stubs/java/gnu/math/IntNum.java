// Stands in for the Kawa API class gnu.math.IntNum (make).
package gnu.math;

/** An integer number. */
public class IntNum extends Number {
    /**
     * The value is held in an int, whereas Kawa's IntNum is an integer of any size.
     */
    private final int value;

    private IntNum(int value) {
        this.value = value;
    }

    public static IntNum make(int value) {
        return new IntNum(value);
    }

    @Override
    public int intValue() {
        return value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
