package com.talrevel.android.data.repository

import com.wireguard.android.backend.Tunnel

/**
 * Sends an UP state signal to the tunnel state holder.
 */
internal class TunnelUpSetter(
    private val repository: TunnelRepositoryImpl,
) {
    suspend fun setUp() {
        // Only the holder's state changes; the gateway's current tunnel stays untouched.
        repository.tunnelBackend.stateHolder.setState(Tunnel.State.UP)
    }
}
