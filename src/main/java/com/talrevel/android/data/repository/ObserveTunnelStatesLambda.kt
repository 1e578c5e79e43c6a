package com.talrevel.android.data.repository

import kotlinx.coroutines.flow.Flow

class ObserveTunnelStatesLambda(
    private val repository: CacheRepositoryImpl
) {
    operator fun invoke(): Flow<*> {
        val flow = repository.localStore.observeData()
        // Selector 0 chooses this variant; ObserveTunnelEventsLambda passes 1 on the same store.
        return VariantFlow(flow, repository, 0)
    }
}
