/*
 * Waits 10 ms, then sends a usage report through mvpHeartHelper with the cached region's vpnId and
 * the serialized connection log.
 */
package vpn.connect

import app.home.StringCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.talrevel.android.data.repository.CacheRepositoryImpl
import com.talrevel.android.domain.entity.network.Region
import com.talrevel.android.service.InfiniteVpnService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Reports usage for the cached region (-1 when none is cached) together with the connection log.
 */
suspend fun InfiniteVpnService.reportHeartbeatLambda(
    pushLog: Ref.ObjectRef<JSONArray>
): Unit {
    delay(10L)

    // Stays -1 when the region flow's first value is null.
    var vpnRegionId: Long = -1

    // A non-null first value makes the flow be read a second time for the value that is cast to
    // Region.
    cacheRepository.getRegion().first()?.let {
        val vpnRegion = cacheRepository.getRegion().first()!!
        vpnRegionId = (vpnRegion as Region).vpnId
    }

    mvpHeartHelper.reportUsage(
        vpnId = vpnRegionId,
        StringCallback(this, 1),
        jsonData = JSON.toJSONString(pushLog.element)
    )
}
