/*
 * Asks the WireGuard backend to set the repository's tunnel DOWN, passing no config, and returns
 * the state the backend reports.
 */
package com.talrevel.android.data.repository

import com.wireguard.android.backend.Tunnel

internal class DisableTunnelLambda(
    private val repository: TunnelRepositoryImpl,
) {

    suspend operator fun invoke(): Tunnel.State {
        return repository.wireGuardApiGateway.backend.setState(
            repository.tunnelBackend,
            Tunnel.State.DOWN,
            null
        )
    }
}
