/*
 * Sends encrypted VPN usage and state reports to the server through networkHelper.api.send. Each
 * report is built the same way: a random unit token, the device id as userToken and the stored
 * unit id go into a VpnRequest, which is serialized with fastjson and encrypted by cipher.
 * usedFlows and reportedFlows are shared counters assigned from outside, and their difference
 * divided by 1024 is the unreported amount sent as wgUsedFs. sendHeartbeat throttles itself with
 * lastRunTime and advances reportedFlows only on an accepted reply, while reportUsage and
 * reportVpnState report on demand and pass the response string to a callback. Both counters must
 * be assigned before sendHeartbeat or reportUsage runs, since they are read with !!.
 */
package app.adclick

import android.content.Context
import android.content.Intent
import util.MvpUtils
import app.helpers.ObjectHelper
import app.home.StringCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.data.enums.MvpVpnBehaviorEnum
import com.talrevel.android.domain.entity.ReqData
import com.talrevel.android.domain.entity.VpnRequest
import logging.LogTree
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import crypto.CryptoHelper
import com.talrevel.android.data.repository.CacheRepositoryImpl
import vpn.connect.ServiceHolder
import java.util.concurrent.atomic.AtomicLong

/**
 * Reports VPN traffic usage and state changes to the server, including a periodic heartbeat.
 */

class VpnFlowReporter(
    private val context: Context,
    private val networkHelper: NetworkHelper,
    private val cacheRepository: CacheRepositoryImpl
) {
    /**
     * Baseline of bytes the server has already accepted; the heartbeat raises it to the sent value
     * after reply code 20000 or 50406.
     */
    var reportedFlows: AtomicLong? = null // Tracks flow already reported
    var usedFlows: AtomicLong? = null // Tracks total bytes used
    /**
     * Time in milliseconds of the last heartbeat attempt, or 0 before the first one.
     */
    var lastRunTime: Long = 0L
    private val cipher = CryptoHelper(5)
    /**
     * Heartbeat to report current flow usage periodically
     */
    suspend fun sendHeartbeat(serviceHolder: ServiceHolder) {
        val currentTime = System.currentTimeMillis()
        // If the clock is at or before the last run, for example after it was set back, the stored
        // time is reset to now and this beat is skipped, so the 60-second wait starts over instead
        // of stalling.
        if (currentTime <= lastRunTime) {
            lastRunTime = currentTime
            return
        }
        // Report every 60 seconds
        if (lastRunTime + 60_000 <= currentTime) {
            // The time is stored before the request, so a failed send still waits a full minute
            // before the next try.
            lastRunTime = currentTime
            val vpnUnitArr = JSONArray()
            val vpnUnitObj = JSONObject()
            val remainFlows = MvpUserFlowHelper.getUserFlow(context)
            vpnUnitObj["ResourceFlows"] = remainFlows
            // The bytes sent in this beat; the baseline advances to this value, not to a later one.
            val sentFlows = usedFlows!!.get()
            vpnUnitObj["UsedFlows"] = sentFlows // In Bytes
            vpnUnitArr.add(vpnUnitObj)
            // Any exception from the region lookup, encryption or the network call is caught here
            // and handled in the also block below.
            runCatching {
                val unitToken = "vpn" + MvpUtils.randomString(6) + System.currentTimeMillis()
                val map = HashMap<String, String>()
                map["userToken"] = MvpUtils.getDeviceId(context)
                // first() takes the current cached region; a null region leaves wgServerNo null.
                val region = cacheRepository.getRegion().first()
                val regionVpnId = region?.vpnId
                val regionCode =
                    ObjectHelper.getInstance(context).getString("MVP_SP_KEY_VPN_UNIT_ID")
                val reportType = MvpVpnBehaviorEnum.MVP_VPN_BEHAVIOR_8.state
                // Example: sentFlows 3_145_728 and reportedFlows 1_048_576 give 2_097_152 / 1024.0
                // = 2048.0, so the server receives kilobytes while UsedFlows inside wgPar stays in
                // bytes.
                val mobileFlow = ((sentFlows - reportedFlows!!.get()) / 1024.0)
                val startTime = System.currentTimeMillis()
                val vpnUnitStr = JSON.toJSONString(vpnUnitArr)
                val data = VpnRequest(
                    wgServerNo = regionVpnId,
                    adWgFg = regionCode,
                    adWgPaType = reportType,
                    wgUsedFs = mobileFlow,
                    wgDfg = unitToken,
                    timestamp = startTime,
                    wgPar = vpnUnitStr
                )
                val dataMap = ReqData(cipher.encrypt(JSON.toJSONString(data)))
                networkHelper.api.send(map, dataMap)
            }.also {
                if (it.isSuccess) {
                    val result = it.getOrThrow()
                    // Only code 20000 or 50406 advances the baseline; any other code leaves it, so
                    // the same bytes are counted again in the next beat.
                    if (result.no == 20000) {
                        reportedFlows!!.set(sentFlows)
                        val jsonData = result.resp as String
                        // The response body goes to local receivers of MVP_SP_KEY_VPN_HEART under
                        // the extra jsonData.
                        val intent = Intent("MVP_SP_KEY_VPN_HEART")
                        intent.putExtra("jsonData", jsonData)
                        LocalBroadcastManager.getInstance(serviceHolder.service.applicationContext)
                            .sendBroadcast(intent)
                    } else if (result.no == 50406) {
                        reportedFlows!!.set(sentFlows)
                        // The provider refresh runs in a new MainScope, so the heartbeat returns
                        // without waiting for it.
                        MainScope().launch {
                            AdProviderManager.forceRefreshAllProviders(
                                serviceHolder.service,
                                mapOf()
                            ) {}
                        }
                    }
                }
                // Failures are only logged, and the baseline is left unchanged.
                it.onFailure {
                    LogTree.logNetworkEvent(arrayOf(it))
                }
            }
        }
    }

    fun flushUsedFlows(){
        // Nothing is added to the stored user flow when reportedFlows is unset or zero.
        if(reportedFlows!=null&&reportedFlows!!.get()>0){
            MvpUserFlowHelper.flowAdd(context, reportedFlows!!.get())
        }
    }



    /**
     * Report usage statistics remotely
     */
    suspend fun reportUsage(vpnId: Long, callback: StringCallback?, jsonData: String?) {
        runCatching {
            // This return leaves reportUsage entirely, as a non-local return from the inline
            // lambda, so nothing is sent and the callback is not called when there is no new
            // traffic.
            if ((usedFlows!!.get() - reportedFlows!!.get()).toInt() == 0) return
            val unitToken = "vpn" + MvpUtils.randomString(6) + System.currentTimeMillis()
            val map = HashMap<String, String>()
            map["userToken"] = MvpUtils.getDeviceId(context)
            val regionCode =
                ObjectHelper.getInstance(context).getString("MVP_SP_KEY_VPN_UNIT_ID")
            val reportType = MvpVpnBehaviorEnum.MVP_VPN_BEHAVIOR_2.state
            // wgUsedFs is the unreported delta and wgTUsedFs is the running total, both in KB:
            // usedFlows 5_120 and reportedFlows 2_048 give 3.0 and 5.0.
            val mobileFlow = ((usedFlows!!.get() - reportedFlows!!.get()) / 1024.0)
            val gatherFlow = (usedFlows!!.get() / 1024.0)
            val startTime = System.currentTimeMillis()
            val data = VpnRequest(
                wgServerNo = vpnId,
                adWgFg = regionCode,
                adWgPaType = reportType,
                wgUsedFs = mobileFlow,
                wgTUsedFs = gatherFlow,
                wgDfg = unitToken,
                timestamp = startTime,
                wgPar = jsonData
            )
            val dataMap = ReqData(cipher.encrypt(JSON.toJSONString(data)))
            networkHelper.api.send(map, dataMap)

        }.also {
            // Unlike the heartbeat, this does not advance reportedFlows, and failures and codes
            // other than 20000 are dropped without a callback.
            if (it.isSuccess) {
                val result = it.getOrThrow()
                if (result.no == 20000) {
                    callback?.onSuccess(result.resp as String)
                }
            }
        }
    }

    /**
     * Report user behavior changes or state events
     */
    suspend fun reportVpnState(
        state: Int,
        callback: AdRequestData?,
        endTime: Long?,
        jsonData: String?
    ) {
        runCatching {
            val unitToken = "vpn" + MvpUtils.randomString(6) + System.currentTimeMillis()
            val map = HashMap<String, String>()
            map["userToken"] = MvpUtils.getDeviceId(context)
            val region = cacheRepository.getRegion().first()
            val regionVpnId = region?.vpnId
            val regionCode =
                ObjectHelper.getInstance(context).getString("MVP_SP_KEY_VPN_UNIT_ID")
            val startTime = System.currentTimeMillis()
            // state is sent directly as the behavior type and endTime goes into times; wgUsedFs is
            // left unset here.
            val data = VpnRequest(
                wgServerNo = regionVpnId,
                adWgFg = regionCode,
                adWgPaType = state,
                wgDfg = unitToken,
                timestamp = startTime,
                wgPar = jsonData,
                times = endTime
            )
            val dataMap = ReqData(cipher.encrypt(JSON.toJSONString(data)))
            networkHelper.api.send(map, dataMap)
        }.also {
            if (it.isSuccess) {
                val result = it.getOrThrow()
                // The callback gets the response whatever its code.
                callback?.onSuccess(result.resp as String)
            }
            it.onFailure {
                // A failure is reported through onSuccess with the text Failure, so callers must
                // check for that string to tell the two cases apart.
                callback?.onSuccess("Failure")
            }
        }
    }
}
