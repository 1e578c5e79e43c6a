/*
 * Sends an IN_EFFECTIVE rewarded-ad point to the server and credits reward flow on success. The
 * request body is serialized to JSON, encrypted with jsonCipher and sent with the device id as
 * userToken. Only a call that completes without throwing and returns response number 20000 adds
 * mvpRewardFlows to the stored flow and refreshes the main binding's flowText. Exceptions inside
 * the request are captured by runCatching, so a failure simply ends the function.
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

suspend fun MvpMainActivity.rewardAdPointCoroutine() {
    val adPointResult = kotlin.runCatching {
        // The trade number joins "ad", six random characters and the current time in milliseconds.
        val tradeNo = "ad" + MvpUtils.randomString(6) + System.currentTimeMillis()
        val headerMap = hashMapOf("userToken" to MvpUtils.getDeviceId(applicationContext))
        val bodyString = JSON.toJSONString(
            AdPointRequest(
                MvpAdBehaviorEnum.IN_EFFECTIVE.state,
                MvpAdTypeEnum.REWARDED.type,
                ObjectHelper.getInstance(this@rewardAdPointCoroutine)
                    .getString("MVP_SP_KEY_REWARD_UNIT_ID"),
                tradeNo,
                1L
            )
        )
        networkHelper.api.adPoint(headerMap, ReqData(jsonCipher.encrypt(bodyString)))
    }
    // A thrown exception or a result that is not a NetWorkResponseTwo both give 0, which fails the
    // check below.
    val responseNo = (adPointResult.getOrNull() as? NetWorkResponseTwo<*>)?.no ?: 0
    if (adPointResult.isSuccess && responseNo == 20000) {
        MvpUserFlowHelper.flowAdd(
            this@rewardAdPointCoroutine,
            MvpDataCenter.getInstance(applicationContext).mvpRewardFlows.toLong()
        )
        // Both binding and mainModel must be non-null here; otherwise this throws after the flow
        // has already been added.
        val mainModel = binding!!.mainModel!!
        mainModel.flowText = MvpUtils.flowFormatB(MvpUserFlowHelper.getUserFlow(this@rewardAdPointCoroutine))
        // Notifies data binding so the bound view picks up the new flowText.
        mainModel.notifyPropertyChanged(3)
    }
}
