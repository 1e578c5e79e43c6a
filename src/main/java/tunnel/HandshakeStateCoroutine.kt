/*
 * Rates a WireGuard peer's handshake as a suspend function. Missing stats or a zero handshake time
 * give NEVER. Otherwise the handshake's age in whole seconds is compared with
 * HandshakeState.WEAK_TIME_LIMIT_SEC: an age at or over the limit gives WEAK, and a younger one
 * gives STRONG.
 */
package tunnel

import com.wireguard.android.backend.Statistics


import com.talrevel.android.domain.entity.HandshakeState

import kotlinx.coroutines.CoroutineScope

import java.util.Calendar
import java.util.concurrent.TimeUnit

class HandshakeStateCoroutine(
    private val session: Statistics.PeerStats?
) : suspend (CoroutineScope) -> HandshakeState {

    override suspend fun invoke(scope: CoroutineScope): HandshakeState {
        val latestHandshakeTimestamp = session?.latestHandshakeEpochMillis() ?: 0L // if null set this as 0L
        return when (session == null || latestHandshakeTimestamp == 0L) {
            true -> HandshakeState.NEVER
            else -> when (TimeUnit.MILLISECONDS.toSeconds(
                        Calendar.getInstance().timeInMillis - latestHandshakeTimestamp
                    ) >= HandshakeState.WEAK_TIME_LIMIT_SEC) {
                true -> HandshakeState.WEAK
                else -> HandshakeState.STRONG
            }
        }
    }

}
