/*
 * Reports connectivity as NetworkState in two ways: a one-shot flow that queries the active
 * network on each collection, and a shared flow fed by ConnectivityManager callbacks. The callback
 * flow registers one callback for networks with internet capability and one for the default
 * network. Both push into the same channel, and the resulting stream is debounced and shared in
 * the application scope.
 */
package com.talrevel.android.data.repository

import android.content.ClipboardManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.talrevel.android.domain.entity.NetworkState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import network.NetworkMonitor

internal class NetworkMonitorImpl constructor(
    private val connectivityManager: ConnectivityManager,
    clipboardManager: ClipboardManager,
    dispatcher: CoroutineDispatcher,
    private val applicationScope: CoroutineScope,
) : NetworkMonitor {
    /**
     * Each collection runs one query on dispatcher and emits exactly one state.
     */
    override val networkFlow: Flow<NetworkState> =
        flow<NetworkState> { emit(queryNetworkState(this@NetworkMonitorImpl)) }
            .flowOn(dispatcher)

    override val sharedNetworkState: SharedFlow<NetworkState> =
        callbackFlow<NetworkState> {
            val callback = NetworkStateCallback(this, this@NetworkMonitorImpl)
            // A callback can be registered only once, so the default network gets its own.
            val defaultCallback = NetworkStateCallback(this, this@NetworkMonitorImpl)
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager.registerNetworkCallback(request, callback)
            connectivityManager.registerDefaultNetworkCallback(defaultCallback)
            // awaitClose keeps the producer open until collection stops, then both callbacks are
            // unregistered.
            awaitClose {
                connectivityManager.unregisterNetworkCallback(callback)
                connectivityManager.unregisterNetworkCallback(defaultCallback)
            }
        }
            .flowOn(dispatcher)
            .debounce(150)
            .shareIn(
                applicationScope,
                SharingStarted.WhileSubscribed(),
            )

    companion object {
        fun queryNetworkState(monitor: NetworkMonitorImpl): NetworkState {
            val info = monitor.connectivityManager.activeNetworkInfo
            // A null active network info counts as Disconnected.
            return if (info != null && info.isConnected) NetworkState.Connected else NetworkState.Disconnected
        }
    }
}
