package app.tasks;

import android.os.Looper;

import executor.ThreadExecutor;

/**
 * Holds an executor; the looper passed to the constructor is not stored.
 */
public final class MainExecutor {
    public static final MainExecutor INSTANCE;
    public final ThreadExecutor executor;

    static {
        ThreadExecutor threadExecutor = new ThreadExecutor(7);
        Looper mainLooper = Looper.getMainLooper();
        INSTANCE = new MainExecutor(threadExecutor, mainLooper);
    }

    /**
     * looper is accepted but ignored.
     */
    public MainExecutor(ThreadExecutor executor, Looper looper) {
        this.executor = executor;
    }
}
