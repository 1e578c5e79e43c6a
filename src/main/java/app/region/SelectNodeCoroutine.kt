package app.region

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talrevel.android.domain.entity.network.MvpNode
import com.talrevel.android.presentation.region.RegionActivity

/**
 * Store the selected server as the region, announce the change and close the screen
 */
internal suspend fun RegionActivity.selectNodeCoroutine(node: MvpNode) {
    val region = RegionActivity.toRegion(this, node)
    // Saving comes before the broadcast and finish, so listeners see the new region when notified.
    cacheRepository.writeRegion(region)
    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("REGION_CHANGE"))
    finish()
}
