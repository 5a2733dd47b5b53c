// Stands in for the Kawa API interface gnu.lists.Consumer.
package gnu.lists;

/** Receives the values a body produces. */
public interface Consumer {
    void writeObject(Object value);
}
