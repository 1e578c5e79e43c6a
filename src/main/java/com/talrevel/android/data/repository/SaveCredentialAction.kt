package com.talrevel.android.data.repository

import buffers.StringBuffer
import com.talrevel.android.domain.entity.network.Credential
import keys.stringKey
import serialization.CredentialWriter
import java.io.IOException

class SaveCredentialAction(
    private val repository: CacheRepositoryImpl,
    private val credential: Credential
) {
    suspend operator fun invoke() {
        val store = repository.localStore
        val codec = repository.remoteSource.codecFor(Credential::class.java)
        val buffer = StringBuffer()
        try {
            val writer = CredentialWriter(buffer)
            codec.writeTo(writer, credential)
        } catch (e: IOException) {
            // An encoding failure surfaces as an Error rather than IOException, and nothing gets
            // persisted.
            throw AssertionError(e)
        }
        // Drain the buffer into the string that gets persisted
        val encoded = buffer.readText()
        // Written under key_credential, the same key CredentialMapCollector decodes from.
        store.runOnDispatcher(stringKey("key_credential"), encoded)
    }
}
