package app.main

import kotlinx.coroutines.withContext
import z4.g0_2

suspend fun backgroundDelay() {
    // The caller suspends until backgroundWork finishes on the g0_2.b dispatcher.
    withContext(g0_2.b) {
        backgroundWork()
    }
}
