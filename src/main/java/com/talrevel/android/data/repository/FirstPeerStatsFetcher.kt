/*
 * Reads the tunnel backend's statistics, picks the first listed peer and passes its stats to the
 * repository's handshake checker on the checker's dispatcher, returning whatever handshakeState
 * yields.
 */
package com.talrevel.android.data.repository

import kotlinx.coroutines.withContext

internal class FirstPeerStatsFetcher(
    private val repository: TunnelRepositoryImpl,
) {
    suspend fun fetch(): Any? {
        val statsCache = repository.wireGuardApiGateway.backend.getStatistics(
            repository.tunnelBackend,
        )
        val checker = repository.handshakeChecker
        val firstPeer = statsCache.peers().firstOrNull()
        // With no peers, peerStats is null and handshakeState receives null.
        val peerStats = firstPeer?.let { statsCache.peer(it) }
        // The first peer's stats are evaluated on the checker's dispatcher
        return withContext(checker.dispatcher) {
            checker.handshakeState(peerStats)
        }
    }
}
