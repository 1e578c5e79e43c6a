/*
 * handshakeState passes the peer statistics, which may be null, to HandshakeStateCoroutine inside
 * a coroutineScope, so it returns only after that work and any children it starts have finished.
 */
package tunnel

import com.talrevel.android.domain.entity.HandshakeState
import com.wireguard.android.backend.Statistics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope

/** Judges the tunnel's health from its peer's latest handshake, on [dispatcher]. */
class HandshakeChecker(val dispatcher: CoroutineDispatcher) {
    suspend fun handshakeState(peerStats: Statistics.PeerStats?): HandshakeState =
        coroutineScope { HandshakeStateCoroutine(peerStats).invoke(this) }
}
