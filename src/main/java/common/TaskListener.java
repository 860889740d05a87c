/*
 * Adapts a Kotlin one-argument function to a Play services success listener, passing the task
 * result straight through.
 */
package common;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener that hands the task's result to a callback.
 */
public final class TaskListener implements OnSuccessListener {
    public final Function1 callback;
    /**
     * Only stored; onSuccess does not read it.
     */
    public final int caseIndex;

    public TaskListener(Function1 callback, int caseIndex) {
        this.callback = callback;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onSuccess(Object result) {
        callback.invoke(result);
    }
}
