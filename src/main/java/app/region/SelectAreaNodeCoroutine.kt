package app.region

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talrevel.android.domain.entity.network.MvpNode
import com.talrevel.android.presentation.region.RegionActivity

/**
 * Store the selected area node as the region, announce the change and close the screen
 */
internal suspend fun RegionActivity.selectAreaNodeCoroutine(position: Int) {
    // The position indexes mDataArea directly, so an out-of-range position throws.
    val node: MvpNode = mDataArea[position] as MvpNode
    val region = RegionActivity.toRegion(this, node)
    // The region is saved before the broadcast, so REGION_CHANGE receivers can read it.
    cacheRepository.writeRegion(region)
    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("REGION_CHANGE"))
    finish()
}
