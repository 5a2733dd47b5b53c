// Stands in for the Kawa API class gnu.lists.VoidConsumer (instance).
package gnu.lists;

/** A consumer that drops every value. */
public class VoidConsumer implements Consumer {
    public static final VoidConsumer instance = new VoidConsumer();

    @Override
    public void writeObject(Object value) {
    }
}
