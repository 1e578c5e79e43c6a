package com.talrevel.android.data.repository

import com.talrevel.android.domain.entity.network.Credential
import keys.stringKey
import kotlinx.coroutines.flow.FlowCollector
import preferences.PreferenceSnapshot

class CredentialMapCollector(
    private val downstream: FlowCollector<Credential?>,
    private val repository: CacheRepositoryImpl
) : FlowCollector<PreferenceSnapshot> {
    override suspend fun emit(value: PreferenceSnapshot) {
        // An absent key emits null without decoding; a stored string is decoded with the
        // Credential codec and cast.
        val stored = value.get(stringKey("key_credential")) as String?
        val credential = if (stored != null) repository.remoteSource.codecFor(Credential::class.java).readString(stored) as Credential else null
        downstream.emit(credential)
    }
}
