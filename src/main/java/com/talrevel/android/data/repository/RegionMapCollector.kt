/*
 * Maps each Preferences snapshot to a Region decoded from the JSON stored under "key_region",
 * emitting null downstream when that entry is missing.
 */
package com.talrevel.android.data.repository

import com.talrevel.android.domain.entity.network.Region
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class RegionMapCollector(
    private val downstream: FlowCollector<Region?>,
    private val repository: CacheRepositoryImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val stored = value.get(stringPreferencesKey("key_region"))
        // Malformed stored JSON makes fromJson throw, so the exception leaves emit instead of
        // producing a null region.
        val region = if (stored != null) repository.moshi.adapter(Region::class.java).fromJson(stored) else null
        downstream.emit(region)
    }
}
