package com.talrevel.android.data.repository

import com.talrevel.android.domain.entity.TunnelState
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

internal class TunnelStateFetcher(
    private val repository: TunnelRepositoryImpl,
) {
    /**
     * Maps the first state the backend flow delivers, read straight from it, so nothing is left
     * running in the backend's scope after the call.
     */
    suspend fun fetch(): TunnelState =
        repository.tunnelStateMapper.map(
            repository.tunnelBackend
                .stateHolder
                .stateFlow
                .asSharedFlow()
                .first(),
        )
}
