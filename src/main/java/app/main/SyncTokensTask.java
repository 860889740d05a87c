package app.main;

import android.content.SharedPreferences;

import common.Prefs;

import z4.x_2;

/**
 * Coroutine that passes the stored latest FCM token and the sent user ID to g2.b_2.h.
 */
public final class SyncTokensTask extends n4.g_2 implements r4.p_2 {
    public SyncTokensTask(int arity, l4.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final l4.e_2 a(Object obj, l4.e_2 continuation) {
        return new SyncTokensTask(2, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        SyncTokensTask task = (SyncTokensTask) a((x_2) obj, (l4.e_2) obj2);
        j4.h_2 unit = j4.h_2.a;
        task.d(unit);
        return unit;
    }

    @Override
    public final Object d(Object obj) {
        o1.b_2.o(obj);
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
        g2.b_2.h(string, userId);
        return j4.h_2.a;
    }
}
