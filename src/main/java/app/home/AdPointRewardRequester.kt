/*
 * Sends two ad-point reports for a rewarded ad, then credits reward flow to the user and refreshes
 * the home screen's flow text. request first reports REQ_SUCCESS, and only if the server answers
 * with code 20000 does it report IN_EFFECTIVE. Only a second 20000 adds the configured reward
 * flow. requestAd builds each report from a fresh order id, the device id as userToken and an
 * encrypted JSON body. Exceptions thrown by either network call are caught by runCatching and
 * dropped.
 */
package app.home

import util.MvpUtils

import android.content.Context
import com.alibaba.fastjson.JSON
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.data.enums.MvpAdBehaviorEnum
import com.talrevel.android.data.enums.MvpAdTypeEnum
import com.talrevel.android.domain.entity.AdPointRequest
import com.talrevel.android.domain.entity.NetWorkResponseTwo
import com.talrevel.android.domain.entity.ReqData
import com.talrevel.android.presentation.home.MvpMainActivity
import app.helpers.ObjectHelper

class AdPointRewardRequester(
    private val activity: MvpMainActivity
) {

    suspend fun request() {

        runCatching {
            requestAd(MvpAdBehaviorEnum.REQ_SUCCESS.state, activity.applicationContext)
        }.onSuccess {

            // Any other code ends the flow here, so the second report is never sent and no flow is
            // added.
            if (it.no != 20000) return

            runCatching {
                requestAd(MvpAdBehaviorEnum.IN_EFFECTIVE.state, activity)
            }.onSuccess { secondResp ->

                if (secondResp.no == 20000) {
                    val rewardFlows = MvpDataCenter.getInstance(
                        activity.applicationContext
                    ).mvpRewardFlows
                    MvpUserFlowHelper.flowAdd(activity, rewardFlows.toLong())

                    val binding = activity.binding!!
                    val mainModel = binding.mainModel!!
                    mainModel.flowText =
                        MvpUtils.flowFormatB(MvpUserFlowHelper.getUserFlow(activity))
                    mainModel.notifyPropertyChanged(3)
                }
            }
        }
    }

    private suspend fun requestAd(behavior: Int, prefsContext: Context): NetWorkResponseTwo<*> {
        // Each call gets its own id: "ad", then six random characters, then the current epoch
        // milliseconds.
        val orderId = "ad" + MvpUtils.randomString(6) + System.currentTimeMillis()

        val reqMap = HashMap<String, String>().apply {
            put("userToken", MvpUtils.getDeviceId(activity.applicationContext))
        }

        // prefsContext is used only to read the stored reward unit id. The first call passes the
        // application context and the second passes the activity.
        val req =
            AdPointRequest(behavior, MvpAdTypeEnum.REWARDED.type, ObjectHelper.getInstance(prefsContext).getString("MVP_SP_KEY_REWARD_UNIT_ID"), orderId, 1)

        val reqData = ReqData(
            activity.jsonCipher.encrypt(
                JSON.toJSONString(req)
            )
        )

        return activity.networkHelper.api.adPoint(reqMap, reqData)
    }
}
