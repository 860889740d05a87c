/*
 * Static helpers that build a high-importance notification channel and switch on its lights,
 * vibration, default notification sound and badge, each on a channel the caller passes in.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;

/**
 * Builds the default notification channel (API 26+).
 */
public final class NotificationChannelFactory {
    /**
     * Null until prepare runs; configureSound reads it, so prepare has to come first for the
     * channel to get these attributes.
     */
    public static AudioAttributes soundAttributes;

    /** Sound attributes of a notification: usage 5 (notification), content type 4 (sonification). */
    public static void prepare() {
        soundAttributes = new AudioAttributes.Builder().setUsage(5).setContentType(4).build();
    }

    public static NotificationChannel createNotificationChannel(String id, String name) {
        // The id and name come from the caller; importance is always high.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void configureVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void configureSound(NotificationChannel channel) {
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), soundAttributes);
    }

    public static void configureBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
