/*
 * Maps each Preferences snapshot to a Credential decoded from the JSON stored under
 * "key_credential", emitting null downstream when that entry is missing.
 */
package com.talrevel.android.data.repository

import com.talrevel.android.domain.entity.network.Credential
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class CredentialMapCollector(
    private val downstream: FlowCollector<Credential?>,
    private val repository: CacheRepositoryImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val stored = value.get(stringPreferencesKey("key_credential"))
        // Malformed stored JSON makes fromJson throw, and that exception propagates out of emit to
        // the collector.
        val credential = if (stored != null) repository.moshi.adapter(Credential::class.java).fromJson(stored) else null
        downstream.emit(credential)
    }
}
