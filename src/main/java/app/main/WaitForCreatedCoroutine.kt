/*
 * Runs loadData while the lifecycle is at least CREATED, restarting it on each return; suspends
 * until destroyed.
 */
@file:JvmName("WaitForCreatedCoroutine")

package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.garlano.android.ui.MainActivity

suspend fun MainActivity.waitForCreated() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        this@waitForCreated.loadData()
    }
}
