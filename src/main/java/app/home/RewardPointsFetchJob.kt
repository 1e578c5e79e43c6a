/*
 * Reports a rewarded ad in two requests. The first request sends a REQ_SUCCESS point. The second
 * sends an IN_EFFECTIVE point, built the same way with a fresh trade number, and is made only if
 * the first call succeeds with response number 20000. Only when the second call also returns 20000
 * is mvpRewardFlows added to the user's flow and the main binding's flowText refreshed. Any
 * exception inside either request is captured by runCatching and ends the job without crediting
 * anything.
 */
package app.home

import util.MvpUtils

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

suspend fun MvpMainActivity.rewardPointsFetchJob() {
    val adPointResult = kotlin.runCatching {
        // Each of the two requests builds its own trade number from "ad", six random characters
        // and the current milliseconds.
        val tradeNo = "ad" + MvpUtils.randomString(6) + System.currentTimeMillis()
        val headerMap = hashMapOf("userToken" to MvpUtils.getDeviceId(applicationContext))
        val bodyString = JSON.toJSONString(
            AdPointRequest(
                MvpAdBehaviorEnum.REQ_SUCCESS.state,
                MvpAdTypeEnum.REWARDED.type,
                ObjectHelper.getInstance(applicationContext)
                    .getString("MVP_SP_KEY_REWARD_UNIT_ID"),
                tradeNo,
                1L
            )
        )
        networkHelper.api.adPoint(headerMap, ReqData(jsonCipher.encrypt(bodyString)))
    }
    val responseNo = (adPointResult.getOrNull() as? NetWorkResponseTwo<*>)?.no ?: 0
    // A thrown exception, a result that is not a NetWorkResponseTwo, or any number other than
    // 20000 stops here, so the second request is never sent.
    if (!adPointResult.isSuccess || responseNo != 20000) {
        return
    }
    val rewardResult = kotlin.runCatching {
        val tradeNo = "ad" + MvpUtils.randomString(6) + System.currentTimeMillis()
        val headerMap = hashMapOf("userToken" to MvpUtils.getDeviceId(applicationContext))
        val bodyString = JSON.toJSONString(
            AdPointRequest(
                MvpAdBehaviorEnum.IN_EFFECTIVE.state,
                MvpAdTypeEnum.REWARDED.type,
                ObjectHelper.getInstance(this@rewardPointsFetchJob)
                    .getString("MVP_SP_KEY_REWARD_UNIT_ID"),
                tradeNo,
                1L
            )
        )
        networkHelper.api.adPoint(headerMap, ReqData(jsonCipher.encrypt(bodyString)))
    }
    // The second response gets the same check; a failure only skips the credit below.
    val finalNo = (rewardResult.getOrNull() as? NetWorkResponseTwo<*>)?.no ?: 0
    if (rewardResult.isSuccess && finalNo == 20000) {
        MvpUserFlowHelper.flowAdd(
            this@rewardPointsFetchJob,
            MvpDataCenter.getInstance(applicationContext).mvpRewardFlows.toLong()
        )
        // Both binding and mainModel must be non-null, or this throws after the flow was added.
        val mainModel = binding!!.mainModel!!
        mainModel.flowText = MvpUtils.flowFormatB(MvpUserFlowHelper.getUserFlow(this@rewardPointsFetchJob))
        // Notifies data binding so the view shows the updated flowText.
        mainModel.notifyPropertyChanged(3)
    }
}
