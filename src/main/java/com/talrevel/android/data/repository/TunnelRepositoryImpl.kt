/*
 * Implements TunnelRepository by handing each operation to a single-use helper built around this
 * repository, whose public properties those helpers and ToggleTunnelAction read. enable and
 * disable run their lambdas at once, and getStatistics asks a fetcher.
 */
package com.talrevel.android.data.repository

import android.content.Context
import com.talrevel.android.data.facade.WireGuardBackendHolder
import tunnel.TunnelConfigSource
import contract.TunnelRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import tunnel.HandshakeChecker
import mapper.TunnelStateMapper
import mapper.TunnelStatisticsMapper
import tunnel.TunnelNotifier
import tunnelbackend.TunnelBackend

class TunnelRepositoryImpl(
    context: Context,
    val wireGuardApiGateway: WireGuardBackendHolder,
    val tunnelStateMapper: TunnelStateMapper,
    val tunnelStatisticsMapper: TunnelStatisticsMapper,
    val dispatcher: CoroutineDispatcher,
    val configSource: TunnelConfigSource,
    val handshakeChecker: HandshakeChecker,
    val tunnelBackend: TunnelBackend,
    val tunnelNotifier: TunnelNotifier
) : TunnelRepository {
    override suspend fun enable(host: String, serverId: Int?) = EnableTunnelLambda(this, host, serverId)()

    override suspend fun disable() = DisableTunnelLambda(this)()

    /**
     * Each collection builds a fresh producer and a TunnelStateCollector wrapping that
     * collection's collector, so separate collectors share no helper state.
     */
    override fun observeState() = flow { TunnelStateFlowProducer(this@TunnelRepositoryImpl).produce(TunnelStateCollector(this, this@TunnelRepositoryImpl)) }

    override suspend fun getStatistics() = TunnelStatisticsFetcher(this).fetch()

    suspend fun runInDispatcher() {
        // The caller suspends until TunnelDownSetter finishes setDown on dispatcher.
        withContext(dispatcher) {
            TunnelDownSetter(this@TunnelRepositoryImpl).setDown()
        }
    }
}
