/*
 * Fetches pending rewards for this device and credits each one to the user's flow, showing one
 * non-cancelable dialog per reward. The response body is decrypted with the activity's jsonCipher
 * and parsed as a list of UserRewardVo. Exceptions from the request itself are caught by
 * runCatching. Decryption and parsing run inside onSuccess, outside that catch.
 */
package app.home

import util.MvpUtils

import com.alibaba.fastjson.JSON
import com.talrevel.android.R
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.domain.entity.network.UserRewardVo
import com.talrevel.android.presentation.home.MvpMainActivity
import app.dialog.ConfirmDialog
import homeui.MainUiRunnable

class RewardClaimCoroutine(
    private val activity: MvpMainActivity
) {

    suspend fun claim() {
        runCatching {
            val reqMap = HashMap<String, String>().apply {
                put("userToken", MvpUtils.getDeviceId(activity))
            }
            activity.networkHelper.api.requestUserRewards(reqMap)
        }.onSuccess { resp ->
            if (resp.no == 20000) {
                val list = JSON.parseArray(
                    activity.jsonCipher.decrypt(resp.resp as String),
                    UserRewardVo::class.java
                )
                if (list.size > 0) {
                    list.forEach { item ->
                        MvpUserFlowHelper.flowAdd(activity, (item.rdFs!! * 1024 * 1024).toLong())

                        ConfirmDialog(activity).apply {
                            setCancelable(false)
                            iconRes = R.mipmap.icon_reward
                            message = "+" + MvpUtils.format(item.rdFs!!)
                            setOptions(activity.getString(R.string.dialog_001)) { dismiss() }
                        }.show()
                    }

                    // Posted once after the loop, and only when at least one reward was credited.
                    activity.mainHandler.post(MainUiRunnable(activity, 2))
                }
            }
        }
    }
}
