package app.main;

import android.content.SharedPreferences;

import app.compat.CompatHelper;

import common.Prefs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that passes the stored latest FCM token and the sent user ID to sendFingerprint.
 */
public final class SyncTokensTask extends n4.g_2 implements r4.p_2 {
    public SyncTokensTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation a(Object obj, Continuation continuation) {
        return new SyncTokensTask(2, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        SyncTokensTask task = (SyncTokensTask) a((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.d(unit);
        return unit;
    }

    @Override
    public final Object d(Object obj) {
        ResultKt.throwOnFailure(obj);
        SharedPreferences prefs = Prefs.prefs;
        // Prefs.prefs must be initialised before this runs; otherwise the task throws.
        if (prefs == null) {
            v1.b_2.I("prefs");
            throw null;
        }
        // Missing keys default to empty strings, so neither value passed on is null.
        String string = prefs.getString("latestFcmToken", "");
        v1.b_2.b(string);
        SharedPreferences prefs2 = Prefs.prefs;
        if (prefs2 == null) {
            v1.b_2.I("prefs");
            throw null;
        }
        String userId = prefs2.getString("sentUserId", "");
        v1.b_2.b(userId);
        CompatHelper.Companion.sendFingerprint(string, userId);
        return Unit.INSTANCE;
    }
}
