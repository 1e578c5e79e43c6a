/*
 * Turns the repository's raw tunnel states into ConnectState values. While the tunnel is up, it
 * polls for statistics.
 */
package com.talrevel.android.domain.usecase.tunnel

import com.talrevel.android.domain.entity.TunnelState
import com.talrevel.android.domain.entity.tunnel.ConnectState
import contract.TunnelRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

/**
 * The tunnel's state as the app sees it: while the tunnel is up, Connected comes again every
 * [POLL_MS] with fresh statistics.
 */
class MonitorConnectStateUseCase(private val repository: TunnelRepository) {
    /**
     * transformLatest cancels the block still running for the previous state whenever a new one
     * arrives. That cancellation is the only way the polling loop below ends.
     */
    fun observeConnectState(): Flow<ConnectState> = repository.observeState().transformLatest { state ->
        when (state) {
            TunnelState.Connected -> while (true) {
                emit(ConnectState.Connected(repository.getStatistics()))
                delay(POLL_MS)
            }
            TunnelState.Disconnected -> emit(ConnectState.Disconnected)
            // Toggle emits nothing, but its arrival still cancels a running Connected loop, so
            // polling stops until the next state.
            TunnelState.Toggle -> Unit
        }
    }

    private companion object {
        /**
         * At 1000 ms, a tunnel up for five seconds yields about five Connected emissions.
         */
        const val POLL_MS = 1000L
    }
}
