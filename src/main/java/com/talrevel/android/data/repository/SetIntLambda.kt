/*
 * Stores v in localStore under key, using an int-typed preferences key.
 */
package com.talrevel.android.data.repository

import androidx.datastore.preferences.core.intPreferencesKey

internal class SetIntLambda(
    private val repository: CacheRepositoryImpl,
    private val key: String,
    private val v: Int,
) {
    suspend operator fun invoke() {
        repository.localStore.runOnDispatcher(intPreferencesKey(key), v)
    }
}
