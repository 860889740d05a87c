/*
 * Coroutine body with no suspension point: j builds a fresh instance for the given continuation
 * and runs d once, which reads the messaging instance's token and writes it to the shared
 * preferences.
 */
package main;

import common.Prefs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that stores the messaging instance's current FCM token as latestFcmToken, so the sends
 * that follow carry it.
 */
public final class DataLoadCoroutine extends n4.g_2 implements r4.p_2 {
    public DataLoadCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation a(Object obj, Continuation continuation) {
        return new DataLoadCoroutine(2, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        DataLoadCoroutine task = (DataLoadCoroutine) a((CoroutineScope) obj, (Continuation) obj2);
        return task.d(Unit.INSTANCE);
    }

    @Override
    public final Object d(Object obj) {
        // Rethrows if the resume value carries a failure, so a failed resume stops before touching
        // prefs.
        ResultKt.throwOnFailure(obj);
        String token = c2.c_2.n().getToken();
        // apply updates the in-memory preferences at once and writes to disk later, so later reads
        // through Prefs see the token right away.
        Prefs.getPrefs().edit().putString("latestFcmToken", token).apply();
        return Unit.INSTANCE;
    }
}
