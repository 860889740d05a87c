/*
 * Coroutine state machine around one suspend call to backgroundDelay. j builds a fresh instance
 * for the given continuation and runs d. The label records whether backgroundDelay has been
 * started, so a later resume returns Unit without calling it again.
 */
package main;

import app.main.BackgroundDelayCoroutineKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that runs backgroundDelay, the background work done while notifications are off or
 * not permitted.
 */
public final class PermissionPromptCoroutine extends n4.g_2 implements r4.p_2 {
    /**
     * 0 before backgroundDelay is called, 1 afterwards; it is set before the call so a resume
     * takes the finished path.
     */
    public int label;

    public PermissionPromptCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation a(Object obj, Continuation continuation) {
        return new PermissionPromptCoroutine(2, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        PermissionPromptCoroutine task = (PermissionPromptCoroutine) a((CoroutineScope) obj, (Continuation) obj2);
        return task.d(Unit.INSTANCE);
    }

    @Override
    public final Object d(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure delivered on resume is rethrown here, before the label is checked.
        ResultKt.throwOnFailure(obj);
        // Label 1 is the resumption after backgroundDelay suspended.
        if (label == 0) {
            label = 1;
            if (BackgroundDelayCoroutineKt.backgroundDelay(this) == suspended) {
                // The suspension marker goes up to the caller, and the runtime later calls d again
                // with label 1.
                return suspended;
            }
        }
        // Reached at once when backgroundDelay finished without suspending, or on the resume after
        // it did.
        return Unit.INSTANCE;
    }
}
