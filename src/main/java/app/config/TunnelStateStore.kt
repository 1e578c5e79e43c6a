/*
 * Passes tunnel states to collectors; replay 1 means a collector that starts late receives the
 * latest state at once.
 */
package app.config

import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.flow.MutableSharedFlow

/** Holds the tunnel's state changes for the repository's observers. */
class TunnelStateStore {
    val stateFlow = MutableSharedFlow<Tunnel.State>(replay = 1)

    suspend fun setState(state: Tunnel.State) {
        stateFlow.emit(state)
    }
}
