package common;

import android.content.SharedPreferences;

import runtime.KotlinIntrinsics;

/**
 * The app's "Prefs" shared preferences, published by App.onCreate.
 */
public final class Prefs {
    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("prefs");
        }
        return prefs;
    }
}
