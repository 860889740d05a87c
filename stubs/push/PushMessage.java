// Stands for a received push message, read from the extras Bundle it arrived in.
package push;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class PushMessage {
    private static final String TITLE_KEY = "gcm.notification.title";
    private static final String BODY_KEY = "gcm.notification.body";
    private static final String CHANNEL_ID_KEY = "gcm.notification.android_channel_id";

    public final Bundle bundle;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    // The message's own String entries, without the transport's reserved keys.
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!(value instanceof String)) {
                continue;
            }
            if (key.startsWith("google.") || key.startsWith("gcm.")
                    || key.equals("from") || key.equals("message_type") || key.equals("collapse_key")) {
                continue;
            }
            data.put(key, (String) value);
        }
        return data;
    }

    // Null for a data-only message (no title and no body key).
    public PushNotification getNotification() {
        if (!bundle.containsKey(TITLE_KEY) && !bundle.containsKey(BODY_KEY)) {
            return null;
        }
        return new PushNotification(bundle.getString(TITLE_KEY), bundle.getString(BODY_KEY),
                bundle.getString(CHANNEL_ID_KEY));
    }
}
