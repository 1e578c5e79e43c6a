package com.talrevel.android.data.repository

import com.talrevel.android.domain.exception.WireGuardBackendException
import com.wireguard.android.backend.BackendException
import com.wireguard.android.backend.Tunnel
import logging.AppLog

internal class EnableTunnelLambda(
    private val repository: TunnelRepositoryImpl,
    private val tunnel: String,
    private val serverId: Int?,
) {

    /**
     * Loads the named tunnel's config, asks the backend to set it UP and returns the resulting
     * state.
     */
    suspend operator fun invoke(): Tunnel.State {
        return try {
            val loaded = repository.storage.loadConfig(tunnel)
            loaded.a()
            AppLog.log()
            repository.apiGateway.backend.setState(
                Tunnel.State.UP,
                repository.tunnelBackend,
                loaded
            )
        } catch (e: Exception) {
            // Only BackendException is turned into a domain WireGuardBackendException. Other
            // exceptions, including coroutine cancellation, are rethrown unchanged.
            if (e is BackendException) {
                val code = e.reason.mapError()
                throw code
            } else {
                throw e
            }
        }
    }

    // Maps WireGuard backend failures to domain exceptions; an unknown or missing reason becomes UnknownError.
    private fun BackendException.Reason?.mapError(): WireGuardBackendException {
        return when (this) {
            BackendException.Reason.MISSING_TUNNEL_CONFIG -> {
                WireGuardBackendException.MissingTunnelConfig
            }
            BackendException.Reason.VPN_PERMISSION_NOT_UNAUTHORIZED -> {
                WireGuardBackendException.VpnPermissionNotUnauthorized
            }
            BackendException.Reason.VPN_CONNECTION_TIMEOUT -> WireGuardBackendException.VpnConnectionTimeout
            BackendException.Reason.TUNNEL_CREATION_ERROR -> WireGuardBackendException.TunnelCreationError
            BackendException.Reason.TUNNEL_HANDLE_NOT_FOUND -> {
                WireGuardBackendException.TunnelHandleNotFound
            }
            BackendException.Reason.DNS_RESOLUTION_FAILURE -> {
                WireGuardBackendException.DnsResolutionFailure
            }
            else -> WireGuardBackendException.UnknownError
        }
    }
}
