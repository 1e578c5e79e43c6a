/*
 * Starts InfiniteVpnService with the requested state and auto-start flag as intent extras.
 */
package com.talrevel.android.service

import android.content.Context
import android.content.Intent

/** Sends the VPN service its next state. */
class TunnelService(private val context: Context) : VpnTunnelServiceWrapper {
    override fun startService(state: InfiniteVpnService.State, autoStart: Boolean) {
        // The state travels as its enum name, which the service turns back into a State with
        // valueOf.
        context.startService(
            Intent(context, InfiniteVpnService::class.java)
                .putExtra(InfiniteVpnService.EXTRA_STATE, state.name)
                .putExtra(InfiniteVpnService.EXTRA_AUTO_START, autoStart)
        )
    }
}
