/*
 * Maps each of the backend's three tunnel states one-to-one onto the app's; the when lists every
 * state, so it has no fallback.
 */
package mapper

import com.talrevel.android.domain.entity.TunnelState
import com.wireguard.android.backend.Tunnel

/** The backend's tunnel state in the app's terms. */
class TunnelStateMapper {
    fun map(state: Tunnel.State): TunnelState = when (state) {
        Tunnel.State.UP -> TunnelState.Connected
        Tunnel.State.DOWN -> TunnelState.Disconnected
        Tunnel.State.TOGGLE -> TunnelState.Toggle
    }
}
