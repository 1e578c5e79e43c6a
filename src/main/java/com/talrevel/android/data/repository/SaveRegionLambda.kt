package com.talrevel.android.data.repository

import buffers.WriteBuffer
import com.talrevel.android.domain.entity.network.Region
import java.io.IOException
import preferencekeys.Key
import serialization.CredentialWriter

internal class SaveRegionLambda(private val repository: CacheRepositoryImpl, private val region: Region) {
    suspend operator fun invoke() {
        val squeue = repository.remoteSource.codecFor(Region::class.java)
        val buffer = WriteBuffer()
        try {
            val writer = CredentialWriter(buffer)
            squeue.encode(writer, region)
        } catch (e: IOException) {
            // An IOException is not expected while encoding into the buffer, so it is rethrown as
            // an AssertionError.
            throw AssertionError(e)
        }
        // The encoded region is saved as a string under "key_region".
        val json = buffer.readString()
        repository.localStore.runOnDispatcher(Key.stringKey("key_region"), json)
    }
}
