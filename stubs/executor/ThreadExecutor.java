// Stands for the library's executor that runs commands on the main thread.
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public final int caseIndex;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * caseIndex is only stored; it selects nothing in this class.
     */
    public ThreadExecutor(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Posts command to the main looper; it runs later even when called on the main thread.
     */
    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
