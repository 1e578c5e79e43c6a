package com.talrevel.android.data.repository

import com.wireguard.android.backend.Tunnel

class ToggleTunnelAction(
    private val repository: TunnelRepositoryImpl
) {
    suspend operator fun invoke() {
        val backend = repository.tunnelBackend.backend
        // TOGGLE flips whatever state the backend currently holds instead of forcing up or down.
        backend.setState(Tunnel.State.TOGGLE)
    }
}
