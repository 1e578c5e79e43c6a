/*
 * Fetches the node list for the cached region's vpnId and updates the activity. It either picks
 * one node as the new region or, when the list is empty, falls back to the stored region. Both
 * paths give the shared pingScheduler a fresh NodePingTask and a three-thread pool before starting
 * pings. A host whose ping record has not yet expired is not pinged again.
 */
package app.home

import homeui.MainUiRunnable
import com.alibaba.fastjson.JSON
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.domain.entity.network.Endpoint
import com.talrevel.android.domain.entity.network.MvpNode
import com.talrevel.android.domain.entity.network.Region
import com.talrevel.android.presentation.home.MvpMainActivity
import util.MvpUtils
import app.post.PostNodeUpdate
import app.ui.NodePingTask
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first

class NodeListLoader(
    private val activity: MvpMainActivity
) {
    suspend operator fun invoke() {
        val response = runCatching {
            (activity.cacheRepository.getRegion().first()?.vpnId ?: -1L) to hashMapOf<String, String>().apply {
                put("userToken", MvpUtils.getDeviceId(activity.applicationContext))
            }
        }.mapCatching { (vpnId, params) ->
            activity.networkHelper.api.fetchNodeList(vpnId, params)
        }
        // Only a request failure posts MainUiRunnable with code 4. A non-20000 code returns with
        // no UI post and leaves itemList untouched.
        if (response.isFailure) {
            activity.mainHandler.post(MainUiRunnable(activity, 4))
            return
        }
        val body = response.getOrThrow()
        if (body.no != 20000) return
        // itemList is cleared before decrypting, so a decrypt or parse exception leaves it empty.
        activity.itemList!!.clear()
        val decrypted = activity.jsonCipher.decrypt(body.resp as String)
        val nodes = JSON.parseArray(decrypted, MvpNode::class.java)
        val pingScheduler = activity.pingScheduler

        if (nodes.isEmpty()) {
            // The region is reloaded from the cache rather than reused, and a null result ends the
            // method without any UI post.
            activity.region = activity.cacheRepository.getRegion().first()
            val region = activity.region
            if (region != null) {
                activity.mainHandler.post(MainUiRunnable(activity, 3))
                pingScheduler.callback = NodePingTask(activity, 24)
                pingScheduler.executor = Executors.newFixedThreadPool(3)
                // Only the first endpoint's address is considered for pinging.
                if (region.endpointList.isNotEmpty()) {
                    val host = region.endpointList[0].address
                    // Skip the ping while the stored record has not expired yet
                    if (MvpDataCenter.getInstance(activity).pingRecordMap[host] != null) {
                        val expire = MvpDataCenter.getInstance(activity).pingRecordMap[host]?.expireTime
                        if (expire!! >= System.currentTimeMillis()) return
                    }
                    pingScheduler.start(arrayOf(host))
                }
            }
        } else {
            // pickPosition must return a value from 1 to the list size, which becomes a zero-based
            // index. For example, with 5 nodes a result of 5 selects nodes[4].
            val index = MvpUtils.pickPosition(nodes.size) - 1
            val selected = nodes[index]
            // Every region built here gets the single fixed port 30001, whatever node is chosen.
            val endpoint = Endpoint(selected.wgHost!!, ArrayList<Int>().apply {
                add(30001)
            })
            val region = Region(
                ArrayList<Endpoint>().apply { add(endpoint) },
                selected.wgIcon!!,
                selected.wgName!!,
                selected.wgNode!!
            )
            activity.region = region
            activity.mainHandler.post(PostNodeUpdate(3, activity, selected))
            // The cache write comes after the UI post and persists the choice for later getRegion
            // reads.
            activity.cacheRepository.writeRegion(region)
            pingScheduler.callback = NodePingTask(activity, 10)
            pingScheduler.executor = Executors.newFixedThreadPool(3)
            // Ping only the hosts without an unexpired record
            for (node in nodes) {
                if (MvpDataCenter.getInstance(activity).pingRecordMap[node.wgHost!!] != null) {
                    val expire =
                        MvpDataCenter.getInstance(activity).pingRecordMap[node.wgHost!!]?.expireTime
                    if (expire!! >= System.currentTimeMillis()) continue
                }
                pingScheduler.start(arrayOf(node.wgHost!!))
            }
        }
    }
}
