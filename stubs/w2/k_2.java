// Stand-in for the Firestore client: writes mutations to the documents through its queue d.
package w2;

import java.util.List;
import java.util.Map;

public final class k_2 {
    private final Map<String, Map<String, Object>> documents;
    public final Queue d = new Queue();

    public k_2(Map<String, Map<String, Object>> documents) {
        this.documents = documents;
    }

    /** Applies the mutations in order; the first that fails throws. */
    public void write(List mutations) {
        for (Object mutation : mutations) {
            ((a3.l_2) mutation).apply(documents);
        }
    }

    /** The client's work queue: a = its lock; b runs a command at once, under the lock. */
    public static final class Queue {
        public final Object a = new Object();

        public void b(Runnable command) {
            synchronized (a) {
                command.run();
            }
        }
    }
}
