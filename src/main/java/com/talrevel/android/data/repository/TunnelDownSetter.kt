package com.talrevel.android.data.repository

import com.wireguard.android.backend.Tunnel

internal class TunnelDownSetter(
    private val repository: TunnelRepositoryImpl,
) {
    /**
     * Send a DOWN state signal to the tunnel state holder.
     */
    suspend fun setDown() {
        // Only the holder's state changes; the gateway's current tunnel stays untouched.
        repository.tunnelBackend.stateHolder.setState(Tunnel.State.DOWN)
    }
}
