package app.main

import kotlinx.coroutines.withContext
import z4.g0_2

suspend fun backgroundDelay() {
    // The caller suspends until backgroundWork finishes on the g0_2.b dispatcher.
    withContext(g0_2.b) {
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
