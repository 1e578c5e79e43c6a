package com.talrevel.android.data.repository

import com.talrevel.android.domain.entity.TunnelState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn

internal class TunnelStateFetcher(
    private val repository: TunnelRepositoryImpl,
) {
    /**
     * Maps the first state the backend flow delivers; lazy sharing means nothing starts until
     * first() subscribes.
     */
    suspend fun fetch(): TunnelState =
        repository.tunnelStateMapper.map(
            repository.tunnelBackend
                .stateHolder
                .stateFlow
                .asSharedFlow()
                .shareIn(repository.tunnelBackend.scope, SharingStarted.Lazily)
                .first(),
        )
}
