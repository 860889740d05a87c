// Stand-in for Firebase's lazy component: a scheduled executor of daemon threads, made once.
package l2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class o_2 {
    public final String name;
    private ScheduledExecutorService executor;

    public o_2(String name) {
        this.name = name;
    }

    public synchronized ScheduledExecutorService get() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
