/*
 * Connects the tunnel to the cached region's first endpoint, or disconnects it, through the tunnel
 * repository.
 */
package com.talrevel.android.domain.usecase.tunnel

import com.talrevel.android.data.repository.CacheRepositoryImpl
import contract.TunnelRepository
import kotlinx.coroutines.flow.first

/** Brings the tunnel up to the stored region's host, and down ([execute]). */
class TunnelUseCase(private val repository: TunnelRepository, private val cacheRepository: CacheRepositoryImpl) {
    suspend fun connect() {
        // Only the first region value is read. A null region, meaning none has been chosen, leaves
        // the tunnel untouched.
        val region = cacheRepository.getRegion().first() ?: return
        // Only the first endpoint is used; an empty endpoint list throws here.
        repository.enable(region.endpointList[0].address, region.vpnId.toInt())
    }

    suspend fun execute() {
        repository.disable()
    }
}
