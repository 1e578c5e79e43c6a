/*
 * Builds a network-state flow that first emits a fresh query of the current state, then relays
 * every value from the monitor's shared state flow.
 */
package com.talrevel.android.data.repository

import com.talrevel.android.domain.entity.NetworkState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class NetworkStateFlowCollector(private val repository: NetworkMonitorImpl) {

    suspend operator fun invoke(collector: FlowCollector<NetworkState>) {
        collector.emit(NetworkMonitorImpl.queryNetworkState(repository))
        collector.emitAll(repository.sharedNetworkState)
    }
}
