package tunnel

import com.wireguard.android.backend.Statistics

import logging.Logger

import com.talrevel.android.domain.entity.HandshakeState

import kotlinx.coroutines.CoroutineScope

import java.util.Calendar
import java.util.concurrent.TimeUnit

class HandshakeStateCoroutine(
    private val session: Statistics.PeerStats?,
    private val timer: Logger
) : suspend (CoroutineScope) -> HandshakeState {

    override suspend fun invoke(scope: CoroutineScope): HandshakeState {
        val latastHandshakeTimestamp = session?.latestHandshakeEpochMillis() ?: 0L // if null set this as 0L
        // A missing session and a zero timestamp both mean no handshake has happened yet.
        return when (session == null || latastHandshakeTimestamp == 0L) {
            true -> HandshakeState.NEVER
            else -> when (timer.javaClass
                .let {
                    // Elapsed time is truncated to whole seconds. A gap of 180 seconds or more
                    // gives WEAK, so 179.9 s gives 179 and stays STRONG.
                    TimeUnit.MILLISECONDS.toSeconds(
                        Calendar.getInstance().timeInMillis - latastHandshakeTimestamp
                    )
                } >= 180) {
                true -> HandshakeState.WEAK
                else -> HandshakeState.STRONG
            }
        }
    }

}
