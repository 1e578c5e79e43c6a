/*
 * Builds the region view of the local store's data stream, using selector 1.
 * CacheRepositoryImpl.getRegion returns it, and it returns a new flow on each call.
 */
package com.talrevel.android.data.repository

import kotlinx.coroutines.flow.Flow

class ObserveRegionLambda(
    private val repository: CacheRepositoryImpl
) {
    operator fun invoke(): Flow<*> {
        val flow = repository.localStore.observeData()
        // Selector 1 here; ObserveCredentialLambda builds the same VariantFlow with 0.
        return VariantFlow(flow, repository, 1)
    }
}
