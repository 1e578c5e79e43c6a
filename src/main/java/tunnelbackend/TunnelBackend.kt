/*
 * Gives the backend a fixed tunnel name and forwards each state the backend reports into the state
 * store.
 */
package tunnelbackend

import app.config.TunnelStateStore
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The app's one WireGuard tunnel: hands each state change the backend reports to [stateHolder]. */
class TunnelBackend(val scope: CoroutineScope, val stateHolder: TunnelStateStore) : Tunnel {
    override fun getName(): String = "talrevel"

    override fun onStateChange(newState: Tunnel.State) {
        // Launched on scope so the backend's callback returns without waiting on the store.
        scope.launch { stateHolder.setState(newState) }
    }
}
