/*
 * Lets callers start the VPN service in a given state.
 */
package com.talrevel.android.service

/** Starts and stops the VPN service. */
interface VpnTunnelServiceWrapper {
    fun startService(state: InfiniteVpnService.State, autoStart: Boolean)
}
