package app.notification;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The application context, set by App.onCreate, and the notification manager looked up through it
 * on first use.
 */
public final class NotificationHelper {
    public static Context context;
    public static final Lazy notificationManager = LazyKt.lazy(NotificationManagerProvider.Companion.getInstance());
}
