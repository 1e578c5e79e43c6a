/*
 * Asks the repository's WireGuard backend to flip tunnelBackend with Tunnel.State.TOGGLE, passing
 * null as the configuration argument.
 */
package com.talrevel.android.data.repository

import com.wireguard.android.backend.Tunnel

class ToggleTunnelAction(
    private val repository: TunnelRepositoryImpl
) {
    suspend operator fun invoke() {
        val backend = repository.wireGuardApiGateway.backend
        backend.setState(repository.tunnelBackend, Tunnel.State.TOGGLE, null)
    }
}
