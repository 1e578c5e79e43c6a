/*
 * Each invocation wraps the local store's observed data in a new NamedFlow carrying the key and
 * the value 1.
 */
package com.talrevel.android.data.repository

import kotlinx.coroutines.flow.Flow

class MonitorNamedKeyLambda(
    private val repository: CacheRepositoryImpl,
    private val key: String
) {
    operator fun invoke(): Flow<*> {
        val flow = repository.localStore.observeData()
        return NamedFlow(flow, key, 1)
    }
}
