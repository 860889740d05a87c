package app.main

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun backgroundDelay() {
    // The caller suspends until backgroundWork finishes on the IO dispatcher.
    withContext(Dispatchers.IO) {
        backgroundWork()
    }
}

/**
 * Blocking: deletes the FCM token while notifications are off or not permitted, so that no push
 * is addressed to this install.
 */
fun backgroundWork() {
    c2.c_2.n().deleteToken()
}
