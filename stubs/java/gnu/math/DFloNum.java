// Stands in for the Kawa API class gnu.math.DFloNum (make).
package gnu.math;

/** A floating-point number. */
public class DFloNum extends Number {
    private final double value;

    private DFloNum(double value) {
        this.value = value;
    }

    public static DFloNum make(double value) {
        return new DFloNum(value);
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return (long) value;
    }

    @Override
    public float floatValue() {
        return (float) value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public String toString() {
        // This uses Java's spelling, such as Infinity and NaN, where Kawa writes +inf.0 and
        // +nan.0.
        return Double.toString(value);
    }
}
