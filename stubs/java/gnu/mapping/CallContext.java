// Stands in for the Kawa API class gnu.mapping.CallContext (getInstance, consumer).
package gnu.mapping;

import gnu.lists.Consumer;
import gnu.lists.VoidConsumer;

/** Per-thread call state: where results are written. */
public class CallContext {
    private static final ThreadLocal<CallContext> current = ThreadLocal.withInitial(CallContext::new);

    public Consumer consumer = VoidConsumer.instance;

    public static CallContext getInstance() {
        return current.get();
    }
}
