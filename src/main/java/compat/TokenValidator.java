package compat;

import android.content.Context;

import common.Prefs;

/**
 * Tells whether the stored FCM token still stands: none is stored, or it is the messaging
 * instance's current token.
 */
public final class TokenValidator {
    public final Context context;

    public TokenValidator(Context context) {
        this.context = context;
    }

    public final boolean isValid() {
        String stored = Prefs.getPrefs().getString("latestFcmToken", "");
        return stored.isEmpty() || stored.equals(c2.c_2.n().token);
    }
}
