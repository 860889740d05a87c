/*
 * Turns the system's default-network callbacks into a flow of connectivity states. connectedFlow
 * reports whether a network is present, starting from the current active network and dropping
 * repeated values. networkState pairs each such value with the one before it.
 */
package app.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import common.ConnectivityStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/**
 * Network states from the system's default-network callbacks, each with the state before it.
 */
class NetworkMonitor(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val connectedFlow: Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        // The current state goes out before registering, so a collector gets a first value even if
        // no callback fires; a callback repeating it is dropped by distinctUntilChanged.
        trySend(connectivityManager.activeNetwork != null)
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Each collection registers its own callback and removes it when the collector is
        // cancelled.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    val networkState: Flow<ConnectivityStatus> = flow {
        // Kept per collection, so each collector's first state has lastConnected null; true then
        // false gives (true, null) then (false, true).
        var lastConnected: Boolean? = null
        connectedFlow.collect { connected ->
            emit(ConnectivityStatus(connected, lastConnected))
            lastConnected = connected
        }
    }
}
