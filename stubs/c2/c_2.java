// Stands for the messaging instance: auto-init setting, the registration token, and intent logging.
package c2;

import android.content.Intent;

import java.util.UUID;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public volatile boolean autoInitEnabled;
    // Null until a token exists.
    public volatile String token;

    private c_2() {
    }

    // The single instance.
    public static c_2 n() {
        return INSTANCE;
    }

    // Sets auto-init.
    public void f(boolean enabled) {
        autoInitEnabled = enabled;
    }

    // Returns the token, registering a new (random) one first when there is none.
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    public synchronized void deleteToken() {
        token = null;
    }

    // The intent as text for a log.
    public static String h(Intent intent) {
        if (intent == null) {
            return "null extras=null";
        }
        return intent.toString() + " extras=" + intent.getExtras();
    }
}
