package com.talrevel.android.data.repository

import com.talrevel.android.domain.entity.network.Region
import keys.stringKey
import kotlinx.coroutines.flow.FlowCollector
import preferences.PreferenceSnapshot

class RegionMapCollector(
    private val downstream: FlowCollector<Region?>,
    private val repository: CacheRepositoryImpl
) : FlowCollector<PreferenceSnapshot> {
    override suspend fun emit(value: PreferenceSnapshot) {
        // Region is kept as an encoded string under key_region; absence emits null, otherwise the
        // Region codec decodes it.
        val stored = value.get(stringKey("key_region")) as String?
        val region = if (stored != null) repository.remoteSource.codecFor(Region::class.java).readString(stored) as Region else null
        downstream.emit(region)
    }
}
