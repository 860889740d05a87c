// Stands for a notification builder (NotificationCompat.Builder) whose fields the caller sets directly.
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    private Bitmap largeIcon;

    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    // The caller sets when and icon on this directly.
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitCharSequenceLength(CharSequence cs) {
        if (cs == null) {
            return null;
        }
        if (cs.length() > MAX_CHARSEQUENCE_LENGTH) {
            return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return cs;
    }

    public void setLargeIcon(Bitmap icon) {
        this.largeIcon = icon;
    }

    /**
     * Always turns auto-cancel on, which NotificationCompat.Builder leaves off unless asked, and
     * takes only icon and when from notification.
     */
    public Notification build() {
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setLargeIcon(largeIcon)
                .setAutoCancel(true)
                .build();
    }
}
