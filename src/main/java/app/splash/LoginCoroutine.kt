/*
 * Logs the device in during splash. On success it loads quota, sign-in, reward and grade data into
 * MvpDataCenter, MvpUserFlowHelper and ObjectHelper, then allows navigation. The request is a
 * LoginRequest serialised to JSON and encrypted with jsonCipher, and the reply is decrypted and
 * parsed the same way. Most failures go through the failure lambda.
 */
package app.splash

import android.os.Build
import android.os.Bundle
import app.helpers.ObjectHelper
import com.alibaba.fastjson.JSON
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.data.enums.MvpAccessBehaviorEnum
import com.talrevel.android.data.enums.MvpStartTargetEnum
import com.talrevel.android.domain.entity.LoginRequest
import com.talrevel.android.domain.entity.ReqData
import com.talrevel.android.domain.entity.network.MvpLoginResponse
import com.talrevel.android.presentation.splash.SplashActivity
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.MvpUtils

suspend fun login(activity: SplashActivity, simpleFormat: SimpleDateFormat) {
    // Stops the splash timer, reports LOGIN_FAILURE, logs the remark as an analytics event and
    // posts a LoginFailureRunnable. The adState codes are 3 for a thrown request, 2 for a code
    // other than 20000 and 1 after a failed retry.
    val failure: (String, Int) -> Unit = { remark, adState ->
        activity.cancelSplashTimer()
        activity.mvpAccessPointUtils.sendAccessRequest(
            MvpAccessBehaviorEnum.START_DOT.type,
            null,
            MvpStartTargetEnum.LOGIN_FAILURE.type,
            "start",
            activity.startTime.toInt()
        )
        val bundle = Bundle()
        bundle.putString(remark, remark)
        activity.analytics!!.logEvent(remark, bundle)
        activity.mainHandler.post(LoginFailureRunnable(activity, adState))
    }
    val response = try {
        val deviceId = MvpUtils.getDeviceId(activity.applicationContext)
        val versionname = MvpUtils.mvpGetVersionName(activity.applicationContext)
        // Strips whitespace only from the model. For example, manufacturer "Acme", model "X 1 Pro"
        // and release "13" give "Acme X1Pro 13".
        val deviceInfo = Build.MANUFACTURER + " " + (Build.MODEL?.trim()
            ?.replace("\\s*".toRegex(), "") ?: "") + " " + Build.VERSION.RELEASE
        val time = simpleFormat.format(Date(System.currentTimeMillis()))
        val packageName = activity.applicationContext.packageName
        activity.networkHelper.api
            .login(
                ReqData(
                    activity.jsonCipher.encrypt(
                        JSON.toJSONString(
                            LoginRequest(
                                wgLgTimeStr = time,
                                uId = deviceId,
                                wgPname = packageName,
                                appName = deviceInfo,
                                appCode = versionname
                            )
                        )
                    )
                )
            )
    } catch (_: Throwable) {
        failure("LOGIN_FAIL5", 3)
        return
    }
    if (response.no == 20000) {
        try {
            val loginResponse = JSON.parseObject(
                activity.jsonCipher.decrypt(response.resp!!),
                MvpLoginResponse::class.java
            )
            // isOut of 4 posts state 0 directly, skipping the timer cancel and the access report,
            // and stores nothing.
            if (loginResponse.isOut == 4) {
                val bundle = Bundle()
                bundle.putString("LOGIN_FAIL1", "LOGIN_FAIL1")
                activity.analytics!!.logEvent("LOGIN_FAIL1", bundle)
                activity.mainHandler.post(LoginFailureRunnable(activity, 0))
                return
            }
            // wgAddFs is treated as megabytes and stored as bytes, so 5 becomes 5 × 1024 × 1024 =
            // 5,242,880.
            loginResponse.wgAddFs?.let { wgAddFs ->
                MvpDataCenter.getInstance(activity.applicationContext)
                    .mvpRewardFlows = wgAddFs.toLong() * 1024 * 1024
            }
            loginResponse.dayData?.let { dayData ->
                MvpDataCenter.getInstance(activity)
                    .mvpSignSum = dayData.dayPoi
                MvpDataCenter.getInstance(activity)
                    .mvpSignTotalSum = dayData.dayCount
                MvpDataCenter.getInstance(activity)
                    .mvpSignSt = dayData.dayBe
                MvpDataCenter.getInstance(activity)
                    .mvpSignEt = dayData.dayEnd
            }
            // uLast is required. A null throws, and the catch below handles that like a parse
            // failure.
            MvpUserFlowHelper.flowInit(
                activity.applicationContext,
                (loginResponse.uLast!! * 1024 * 1024).toLong()
            )
            activity.mvpHeartHelper.flushUsedFlows()
            val redeemDone = if (loginResponse.cdCof!!.rdDo == null) 0 else loginResponse.cdCof!!.rdDo
            // For each entry with an rdNum, this computes rdNum minus rdDo, counting a null rdDo
            // as 0, and keeps the smallest. For example, (5,2) and (4,0) give 3. If no entry has
            // an rdNum, the count is -1. An empty list falls back to cdCof.
            if (loginResponse.cdHCof!!.isNotEmpty()) {
                var i = -1
                for (cofs in loginResponse.cdHCof!!) {
                    var entryRedeemDone = if (cofs.rdDo == null) 0 else cofs.rdDo
                    if (cofs.rdNum != null && (i == -1 || i > cofs.rdNum!! - entryRedeemDone!!)) {
                        i = cofs.rdNum!! - entryRedeemDone!!
                    }
                }
                MvpDataCenter.getInstance(activity.applicationContext).mvpRewardCount = i
            } else {
                MvpDataCenter.getInstance(activity.applicationContext)
                    .mvpRewardCount = loginResponse.cdCof!!.rdNum!! - redeemDone!!
            }
            val wgToast = loginResponse.wgToast
            MvpDataCenter.getInstance(activity.applicationContext).mvpRewardName =
                if (wgToast == null || wgToast.isBlank()) "" else wgToast
            // The dialog flag is set only when a non-zero grade was stored before and the new
            // grade is higher. The grade is then saved anyway, so a first login only records it.
            if (loginResponse.grade != null && ObjectHelper.getInstance(activity)
                    .getIntWithDefault(0, "MVP_SP_KEY_USER_GRADE") != 0
            ) {
                if (loginResponse.grade!! > ObjectHelper.getInstance(activity)
                        .getInt("MVP_SP_KEY_USER_GRADE")
                ) {
                    MvpDataCenter.getInstance(activity).mvpIsGradeDialog = true
                }
            }
            if (loginResponse.grade != null) {
                ObjectHelper.getInstance(activity)
                    .putInt(loginResponse.grade!!, "MVP_SP_KEY_USER_GRADE")
            }
            // canNavigate is set and adState is read under the activity lock. goToMainOnce runs
            // here only if adState is already 2.
            synchronized(activity) {
                activity.canNavigate = true
                if (activity.adState == 2) {
                    activity.goToMainOnce()
                }
            }
            activity.mvpAccessPointUtils.sendAccessRequest(
                MvpAccessBehaviorEnum.START_DOT.type,
                null,
                MvpStartTargetEnum.LOGIN_SUCCESS.type,
                "start",
                activity.startTime.toInt()
            )
        } catch (_: Exception) {
            // A decrypt, parse or null failure retries the whole login once in a new coroutine. A
            // second failure reports LOGIN_FAIL3 with state 1.
            if (activity.retryCount < 1) {
                activity.retryCount++
                val simpleFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                GlobalScope.launch { login(activity, simpleFormat) }
            } else {
                failure("LOGIN_FAIL3", 1)
            }
        }
    } else {
        failure("LOGIN_FAIL4", 2)
    }
}
