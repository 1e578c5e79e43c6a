package com.talrevel.android.data.repository

import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll

internal class TunnelStateFlowProducer(
    private val repository: TunnelRepositoryImpl,
) {
    suspend fun produce(collector: FlowCollector<Tunnel.State>) {
        // UP is emitted first only when the gateway's current tunnel is this same backend
        // instance, compared by reference.
        collector.emit(
            repository.wireGuardApiGateway.backend.getState(repository.tunnelBackend),
        )
        // After the initial value, every state from the holder's flow follows, collected straight
        // from it so the collection ends with its collector.
        collector.emitAll(
            repository.tunnelBackend
                .stateHolder
                .stateFlow
                .asSharedFlow(),
        )
    }
}
