package com.talrevel.android.data.repository

import kotlinx.coroutines.withContext

internal class FirstPeerStatsFetcher(
    private val repository: TunnelRepositoryImpl,
) {
    suspend fun fetch(): Any? {
        val statsCache = repository.apiGateway.backend.getStatistics(
            repository.tunnelBackend,
        )
        val config = repository.config
        // Only the first key is used; with no peers, peerStats is null and handshakeState gets
        // null.
        val firstPeer = statsCache.entries.keys.firstOrNull()
        val peerStats = firstPeer?.let { statsCache.entries[it] }
        // The first peer's stats are evaluated on the config's dispatcher
        return withContext(config.dispatcher) {
            config.handshakeState(peerStats)
        }
    }
}
