/*
 * Builds the credential view of the local store's data stream. It uses the same VariantFlow as the
 * region view, with selector 0, and returns a new flow on each call.
 */
package com.talrevel.android.data.repository

import kotlinx.coroutines.flow.Flow

class ObserveCredentialLambda(
    private val repository: CacheRepositoryImpl
) {
    operator fun invoke(): Flow<*> {
        val flow = repository.localStore.observeData()
        // Selector 0 chooses this variant; ObserveRegionLambda passes 1 on the same store.
        return VariantFlow(flow, repository, 0)
    }
}
