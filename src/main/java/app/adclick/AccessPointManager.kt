/*
 * Sends a fire-and-forget access report. Each call starts a coroutine in a new MainScope, builds
 * an AccessRequest, serializes it to JSON with fastjson, encrypts it with a CryptoHelper and posts
 * it wrapped in ReqData. Any failure is swallowed.
 */
package app.adclick

import android.content.Context
import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.AccessRequest
import com.talrevel.android.domain.entity.ReqData
import util.MvpUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import crypto.CryptoHelper

class AccessPointManager(
    private val context: Context,
    private val networkHelper: NetworkHelper
) {
    private val cipher = CryptoHelper(5)

    fun sendAccessRequest(
        pageNum: Int,
        adId: Int?,
        pointId: Int,
        extraText: String,
        extra: Int?
    ) {
        MainScope().launch {
            try {
                // The id joins the point_access prefix, MvpUtils.randomString(6) and the epoch
                // millis, so ids from calls in the same millisecond differ only by the random
                // part.
                val requestId = "point_access${MvpUtils.randomString(6)}${System.currentTimeMillis()}"
                val headers = hashMapOf(
                    "userToken" to MvpUtils.getDeviceId(context)
                )

                // Arguments are positional and ordered unlike the method's parameters; nullable
                // adId and extra pass through unchanged.
                val requestData = AccessRequest(
                    pointId,
                    adId,
                    pageNum,
                    requestId,
                    extra,
                    extraText
                )

                val jsonRequest = JSON.toJSONString(requestData)
                val encryptedData = cipher.encrypt(jsonRequest)
                val body = ReqData(encryptedData)

                networkHelper.api.accessRequest(headers, body)
            } catch (e: Throwable) {
                // Ignore errors
            }
        }
    }
}
