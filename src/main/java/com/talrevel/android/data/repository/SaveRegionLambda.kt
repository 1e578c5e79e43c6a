/*
 * Serializes region to JSON into an in-memory buffer through the repository's Moshi adapter, then
 * stores that string in localStore under key_region.
 */
package com.talrevel.android.data.repository

import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.JsonWriter
import com.talrevel.android.domain.entity.network.Region
import java.io.IOException
import okio.Buffer

internal class SaveRegionLambda(private val repository: CacheRepositoryImpl, private val region: Region) {
    suspend operator fun invoke() {
        val codec = repository.moshi.adapter(Region::class.java)
        val buffer = Buffer()
        try {
            val writer = JsonWriter.of(buffer)
            codec.toJson(writer, region)
        } catch (e: IOException) {
            // An IOException from an in-memory Buffer is unexpected, so it is turned into an
            // AssertionError.
            throw AssertionError(e)
        }
        val json = buffer.readUtf8()
        repository.localStore.runOnDispatcher(stringPreferencesKey("key_region"), json)
    }
}
