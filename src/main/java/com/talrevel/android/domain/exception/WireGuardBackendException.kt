/*
 * Gives each reason the WireGuard backend can fail to bring up a tunnel its own case.
 */
package com.talrevel.android.domain.exception

/** Why the WireGuard backend could not bring the tunnel up. */
sealed class WireGuardBackendException : Exception() {
    /**
     * Each case is one shared object, so its stack trace is the one captured when the object was
     * first created, not where it was thrown. Match cases with is or ==.
     */
    object MissingTunnelConfig : WireGuardBackendException()
    object VpnPermissionNotUnauthorized : WireGuardBackendException()
    object VpnConnectionTimeout : WireGuardBackendException()
    object TunnelCreationError : WireGuardBackendException()
    object TunnelHandleNotFound : WireGuardBackendException()
    object DnsResolutionFailure : WireGuardBackendException()
    object UnknownError : WireGuardBackendException()
}
