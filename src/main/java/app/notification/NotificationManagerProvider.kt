package app.notification

import android.app.NotificationManager
import kotlin.jvm.internal.Lambda

class NotificationManagerProvider(arity: Int) : Lambda<NotificationManager>(arity),
    () -> NotificationManager {

    override fun invoke(): NotificationManager {
        val context = NotificationHelper.context
        return context.getSystemService("notification") as NotificationManager
    }

    companion object {
        /**
         * Shared zero-arity instance; each invoke looks the manager up again through NotificationHelper.
         */
        val instance = NotificationManagerProvider(0)
    }

}
