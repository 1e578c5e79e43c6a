/*
 * Serializes one Credential to JSON with the repository's Moshi adapter into an in-memory okio
 * Buffer, then passes the text to runOnDispatcher under "key_credential", the key
 * CredentialMapCollector reads back.
 */
package com.talrevel.android.data.repository

import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.JsonWriter
import com.talrevel.android.domain.entity.network.Credential
import okio.Buffer
import java.io.IOException

class SaveCredentialAction(
    private val repository: CacheRepositoryImpl,
    private val credential: Credential
) {
    suspend operator fun invoke() {
        val store = repository.localStore
        val codec = repository.moshi.adapter(Credential::class.java)
        val buffer = Buffer()
        try {
            val writer = JsonWriter.of(buffer)
            codec.toJson(writer, credential)
        } catch (e: IOException) {
            // A write failure becomes an AssertionError, so runOnDispatcher is never reached and
            // nothing is stored.
            throw AssertionError(e)
        }
        // Drain the buffer into the string that gets persisted
        val encoded = buffer.readUtf8()
        store.runOnDispatcher(stringPreferencesKey("key_credential"), encoded)
    }
}
