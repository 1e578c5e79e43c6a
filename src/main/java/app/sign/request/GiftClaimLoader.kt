/*
 * Claims the gift for this device's token and, on success, decrypts and parses the won gift,
 * stores its 1-based position, marks the claim finished and credits the reward to the user's flow.
 * It runs while GiftCountdownTimer is animating, and MIN_COUNT is the value they share: the won
 * position tells the timer how many final cells to play, while -1 tells it to stop on failure.
 */
package app.sign.request

import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.talrevel.android.R
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.domain.entity.network.GiftBean
import com.talrevel.android.presentation.sign.GiftActivity
import java.util.HashMap
import util.MvpUtils

 suspend fun claimGift(activity: GiftActivity) {
    
    activity.apply {

runCatching {
        val requestData = HashMap<String, String>()
        // 添加 key 和 value
        val token = MvpUtils.getDeviceId(this)
        requestData.put("userToken", token)
        networkHelper.api.claimGift(requestData)
    }.onSuccess { response ->
        val code = response.no
        // Only 20000 counts as success; any other code reloads the list and resets MIN_COUNT.
        if (code == 20000) {
            val keyData = response.resp as String
            val jbody = jsonCipher.decrypt(keyData)
            val gift = JSON.parseObject(jbody, GiftBean::class.java)
            // Handing the position to MIN_COUNT ends the full passes the timer keeps restarting
            // while MIN_COUNT is 5.
            MIN_COUNT = gift.poi!!
            wonPosition = gift.poi
            binding.startButton.isActivated = false
            claimState = 3
            // For example, poi 2 reads pendingItems[1].
            val rewardAmount = pendingItems[wonPosition!! - 1].reFs!!.toLong()
            // 奖励流量以 MB 计，换算为字节
            val normalizedBytes = rewardAmount * 1024 * 1024
            MvpUserFlowHelper.flowAdd(this, normalizedBytes)
        } else {
            showLoadingAndLoadGifts()
            Toast.makeText(this, getString(R.string.toast_005), Toast.LENGTH_LONG).show()
            MIN_COUNT = -1
        }
    }.onFailure {
        // With -1 the timer's next onFinish only clears the highlight and shows no reward dialog.
        MIN_COUNT = -1
        Toast.makeText(this, getString(R.string.toast_005), Toast.LENGTH_LONG).show()
    }
    }
}
