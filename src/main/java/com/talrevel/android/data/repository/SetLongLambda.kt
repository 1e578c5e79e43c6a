package com.talrevel.android.data.repository

import preferences.PreferenceKeyName

/**
 * Stores v in localStore under key, as a PreferenceKeyName.
 */
internal class SetLongLambda(
    private val repository: CacheRepositoryImpl,
    private val key: String,
    private val v: Long,
) {
    suspend operator fun invoke() {
        repository.localStore.runOnDispatcher(PreferenceKeyName(key), v)
    }
}
