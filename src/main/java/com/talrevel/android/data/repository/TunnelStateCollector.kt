/*
 * Lets a collector of domain TunnelState values receive backend Tunnel.State values. Each value is
 * mapped through the repository's tunnelStateMapper and forwarded one for one, in order.
 */
package com.talrevel.android.data.repository

import com.talrevel.android.domain.entity.TunnelState
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.flow.FlowCollector

internal class TunnelStateCollector(
    private val collector: FlowCollector<TunnelState>,
    private val repository: TunnelRepositoryImpl,
) : FlowCollector<Tunnel.State> {
    override suspend fun emit(value: Tunnel.State) {
        val mapped = repository.tunnelStateMapper.map(value)
        collector.emit(mapped)
    }
}
