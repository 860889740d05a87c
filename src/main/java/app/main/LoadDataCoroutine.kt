/*
 * Handles each network state, cancelling unfinished handling of the previous state when a newer
 * one arrives.
 */
package app.main

import io.garlano.android.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun MainActivity.loadData() {
    connectivityObserver.networkState.collectLatest { state ->
        handleNetworkState(state)
    }
}
