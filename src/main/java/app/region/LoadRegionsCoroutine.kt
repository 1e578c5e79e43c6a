/*
 * Fetches the region list with the device id as the token, then decrypts and parses the reply and
 * fills the activity's area and web lists before refreshing their adapters. Area nodes with no
 * fresh ping record are queued for pinging. Any node whose wgNode matches the cached region's
 * vpnId is marked as checked.
 */
package app.region

import com.alibaba.fastjson.JSON
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.domain.entity.network.MvpNode
import com.talrevel.android.domain.entity.network.MvpRegionResponse
import com.talrevel.android.presentation.region.RegionActivity
import util.MvpUtils
import kotlinx.coroutines.flow.first

/**
 * Load servers data and update region UI
 */
internal suspend fun RegionActivity.loadRegions() {
    loadingDialog.show()
    // Only a failed request closes the screen; errors after it are not caught
    val res = try {
        val params: MutableMap<String, String> = HashMap()
        params["userToken"] = MvpUtils.getDeviceId(applicationContext)
        networkHelper.api.getRegionList(params)
    } catch (e: Throwable) {
        loadingDialog.dismiss()
        finish()
        return
    }
    loadingDialog.dismiss()
    // Any status code other than 20000 closes the screen and leaves the lists untouched.
    if (res.no != 20000) {
        finish()
        return
    }
    val resp = jsonCipher.decrypt(res.resp!!)
    val wgResponse = JSON.parseObject(resp, MvpRegionResponse::class.java)
    mDataArea.addAll(wgResponse.wgAreaList!!)
    mDataArea.forEach {
        val node = it as MvpNode
        // A host is pinged when it has no ping record or when the record's expireTime is already
        // earlier than the current time.
        if (MvpDataCenter.getInstance(this).getPingRecordMap()[node.wgHost] == null ||
            MvpDataCenter.getInstance(this).getPingRecordMap()[node.wgHost]?.expireTime!! < System.currentTimeMillis()
        ) {
            pingScheduler.execute(node.wgHost!!)
        }
        // The cached region is read again for each node, and a null region leaves every node
        // unchecked.
        val r = cacheRepository.getRegion().first()
        if (r != null && node.wgNode == r.vpnId) {
            node.isCheck = true
        }
    }
    adapterArea.notifyDataSetChanged()
    mDataWeb.addAll(wgResponse.wgWebList!!)
    mDataWeb.forEach {
        val node = it as MvpNode
        val r = cacheRepository.getRegion().first()
        if (r != null && node.wgNode == r.vpnId) {
            node.isCheck = true
        }
    }
    regionWebAdapter.notifyDataSetChanged()
}
