/*
 * Logs in with an encrypted request built from device, version and time data. On code 20000 it
 * fills MvpDataCenter and the flow helper, starts the heartbeat and starts the countdown timer. A
 * forced-out flag, any other code or a failed request sets UI state 2.
 */
package app.splash

import android.os.Build
import app.sign.request.GiftCountdownTimer
import com.alibaba.fastjson.JSON
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.domain.entity.LoginRequest
import com.talrevel.android.domain.entity.ReqData
import com.talrevel.android.domain.entity.network.MvpLoginResponse
import com.talrevel.android.presentation.splash.SplashViewModel
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.m_2
import kotlinx.coroutines.flow.update
import util.MvpUtils

/**
 * 登录：写入奖励流量、剩余流量、奖励次数和奖励名称，然后启动倒计时；
 * 失败或被要求退出时把界面状态置为 2。
 */
suspend fun loginCoroutine2(model: SplashViewModel, sdf: SimpleDateFormat) {
    val t = runCatching {
        val appCtx = model.appContext
        val token = m_2.o(appCtx)
        val orientation = MvpUtils.mvpGetVersionName(appCtx)
        // All whitespace is stripped from the model name, so "Pixel 7 Pro" becomes "Pixel7Pro". A
        // null model leaves an empty segment between the two spaces.
        val rawDevice = Build.MANUFACTURER + " " +
                (Build.MODEL?.trim()?.replace(Regex("\\s*"), "") ?: "") + " " +
                Build.VERSION.RELEASE
        val timeStamp = sdf.format(Date(System.currentTimeMillis()))
        val req = LoginRequest(timeStamp, token, appCtx.packageName, rawDevice, orientation)
        val rawJson = JSON.toJSONString(req)
        val encrypt = model.jsonCipher.encrypt(rawJson)
        model.networkHelper.api.login(ReqData(encrypt))
    }
    if (t.isSuccess) {
        val response = t.getOrThrow()
        val code = response.no
        if (code == 20000) {
            val respData = response.resp as String
            val decrypt = model.jsonCipher.decrypt(respData)
            val resp = JSON.parseObject(decrypt, MvpLoginResponse::class.java)
            val isOut = resp.isOut
            // Returns before any reward or flow data is stored, so none of it is written for this
            // value.
            if (isOut == 4) {
                model._uiState.update { it.copy(state = 2) }
                return
            }
            val wgAddFs = resp.wgAddFs
            val appCtx = model.appContext
            if (wgAddFs != null) {
                // Converts megabytes to bytes: 5 becomes 5 × 1024 × 1024 = 5,242,880. The value is
                // widened to Long before multiplying, so large inputs don't overflow Int.
                MvpDataCenter.getInstance(appCtx).mvpRewardFlows = wgAddFs.toLong() * 1024 * 1024
            }
            val uLast = resp.uLast!!
            // Scales the value the same way in floating point and truncates it, so 2 becomes
            // 2,097,152 bytes.
            MvpUserFlowHelper.flowInit(appCtx, (uLast * 1024.0 * 1024.0).toLong())
            model.mvpHeartHelper.start()

            val cdCof = resp.cdCof!!
            val rewardDone = cdCof.rdDo ?: 0
            val cdHCof = resp.cdHCof!!
            val min: Int
            // With entries present, the stored count is the smallest rdNum minus rdDo, with a null
            // rdDo counted as 0. For example, (10,3) and (5,1) give 4. If no entry has an rdNum,
            // the count is -1.
            if (!cdHCof.isEmpty()) {
                // 取各项剩余次数（rdNum - rdDo）中的最小值
                var minVal = -1
                for (vo in cdHCof) {
                    val doneVal = vo.rdDo ?: 0
                    if (vo.rdNum != null && (minVal == -1 || minVal > vo.rdNum!! - doneVal)) {
                        minVal = vo.rdNum!! - doneVal
                    }
                }
                MvpDataCenter.getInstance(appCtx).mvpRewardCount = minVal
            } else {
                val rdNum = cdCof.rdNum
                min = if (rdNum != null) rdNum - rewardDone else 0
                MvpDataCenter.getInstance(appCtx).mvpRewardCount = min
            }
            val wgToast = resp.wgToast
            if (wgToast != null) {
                MvpDataCenter.getInstance(appCtx).mvpRewardName = if (!wgToast.isBlank()) wgToast else ""
            } else {
                MvpDataCenter.getInstance(appCtx).mvpRewardName = ""
            }
            // Computes the milliseconds left until 8 whole seconds after model creation. With
            // 3,500 ms elapsed, integer division gives (8 − 3) × 1000 = 5,000. Once past 8 s, the
            // result is negative.
            val diff = (8 - (System.currentTimeMillis() - model.createdAt) / 1000) * 1000
            val timer = GiftCountdownTimer(model, diff)
            timer.start()
        } else {
            model._uiState.update { it.copy(state = 2) }
        }
    }
    if (t.exceptionOrNull() != null) {
        model._uiState.update { it.copy(state = 2) }
    }
}
