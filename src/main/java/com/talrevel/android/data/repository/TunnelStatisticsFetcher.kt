/*
 * Reads the tunnel backend's statistics once and sums them into a staleness flag plus total
 * received and transmitted bytes across all listed peers.
 */
package com.talrevel.android.data.repository

import android.os.SystemClock
import com.talrevel.android.domain.entity.TunnelStatistics

internal class TunnelStatisticsFetcher(
    private val repository: TunnelRepositoryImpl,
) {
    suspend fun fetch(): TunnelStatistics {
        val stats = repository.wireGuardApiGateway.backend.getStatistics(repository.tunnelBackend)
        // Statistics not refreshed within the last 900 ms count as stale
        val isStale = stats.isStale
        var peerRxTotal = 0L
        // With no peers both totals stay 0. For example, peers with 100 and 50 received bytes give
        // a peerRxTotal of 150.
        for (s in stats.peers().map { stats.peer(it)!! }) {
            peerRxTotal += s.rxBytes()
        }
        var peerTxTotal = 0L
        for (s in stats.peers().map { stats.peer(it)!! }) {
            peerTxTotal += s.txBytes()
        }
        return TunnelStatistics(isStale, peerRxTotal, peerTxTotal)
    }
}
