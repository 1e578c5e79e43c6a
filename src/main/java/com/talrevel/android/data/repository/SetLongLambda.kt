package com.talrevel.android.data.repository

import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Stores v in localStore under key, as a long-typed key.
 */
internal class SetLongLambda(
    private val repository: CacheRepositoryImpl,
    private val key: String,
    private val v: Long,
) {
    suspend operator fun invoke() {
        repository.localStore.runOnDispatcher(longPreferencesKey(key), v)
    }
}
