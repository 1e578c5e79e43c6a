/*
 * Each invocation wraps the local store's observed data in a new NamedFlow, passing 0 where
 * MonitorNamedKeyLambda passes 1.
 */
package com.talrevel.android.data.repository

import kotlinx.coroutines.flow.Flow

class MonitorStringKeyLambda(
    private val repository: CacheRepositoryImpl,
    private val key: String
) {
    operator fun invoke(): Flow<*> {
        val flow = repository.localStore.observeData()
        return NamedFlow(flow, key, 0)
    }
}
