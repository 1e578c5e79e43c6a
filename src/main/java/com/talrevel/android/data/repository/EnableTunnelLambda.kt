/*
 * Brings the tunnel up by loading the config named by tunnel from the repository's config source,
 * then asking the WireGuard backend to set the tunnel UP with it and returning the reported state.
 * Backend failures are rethrown as domain exceptions through mapError. Any other exception passes
 * through unchanged, including one from loading the config.
 */
package com.talrevel.android.data.repository

import com.talrevel.android.domain.exception.WireGuardBackendException
import com.wireguard.android.backend.BackendException
import com.wireguard.android.backend.Tunnel

internal class EnableTunnelLambda(
    private val repository: TunnelRepositoryImpl,
    private val tunnel: String,
    private val serverId: Int?,
) {

    suspend operator fun invoke(): Tunnel.State {
        return try {
            // The load sits inside the try, so a failure here is caught as well; unless it is a
            // BackendException, it is rethrown as is.
            val loaded = repository.configSource.loadConfig(tunnel)
            repository.wireGuardApiGateway.backend.setState(
                repository.tunnelBackend,
                Tunnel.State.UP,
                loaded
            )
        } catch (e: Exception) {
            // Only BackendException is translated, and its reason picks the domain exception: for
            // example, VPN_NOT_AUTHORIZED becomes VpnPermissionNotUnauthorized.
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
            BackendException.Reason.TUNNEL_MISSING_CONFIG -> {
                WireGuardBackendException.MissingTunnelConfig
            }
            BackendException.Reason.VPN_NOT_AUTHORIZED -> {
                WireGuardBackendException.VpnPermissionNotUnauthorized
            }
            BackendException.Reason.UNABLE_TO_START_VPN -> WireGuardBackendException.VpnConnectionTimeout
            BackendException.Reason.TUN_CREATION_ERROR -> WireGuardBackendException.TunnelCreationError
            BackendException.Reason.GO_ACTIVATION_ERROR_CODE -> {
                WireGuardBackendException.TunnelHandleNotFound
            }
            BackendException.Reason.DNS_RESOLUTION_FAILURE -> {
                WireGuardBackendException.DnsResolutionFailure
            }
            else -> WireGuardBackendException.UnknownError
        }
    }
}
