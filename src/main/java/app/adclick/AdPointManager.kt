/*
 * Reports an ad point the same way as the access report: a new MainScope coroutine builds an
 * AdPointRequest, serializes it with fastjson, encrypts it with a CryptoHelper built with 5, wraps
 * it in ReqData and posts it through networkHelper.api.adPoint, swallowing every Throwable.
 */
package app.adclick

import android.content.Context
import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.AdPointRequest
import com.talrevel.android.domain.entity.ReqData
import util.MvpUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import crypto.CryptoHelper

class AdPointManager(
    private val context: Context,
    private val networkHelper: NetworkHelper
) {
    private val cipher = CryptoHelper(5)

    /**
     * extraText may be null here and is passed into the request as is, while adId must be
     * non-null.
     */
    fun sendAdPoint(pointId: Int, adId: Int, extraText: String?) {
        MainScope().launch {
            try {
                // The ad prefix is the same one AdPointManager and AdPointNormalManager both use,
                // so their ids have the same shape.
                val requestId = "ad${MvpUtils.randomString(6)}${System.currentTimeMillis()}"
                val headers = hashMapOf(
                    "userToken" to MvpUtils.getDeviceId(context)
                )

                // Unlike the other reports, this one carries a fixed 1L as its last field. It goes
                // to the ad point call.
                val requestModel = AdPointRequest(
                    pointId,
                    adId,
                    extraText,
                    requestId,
                    1L
                )

                val jsonRequest = JSON.toJSONString(requestModel)
                val encryptedData = cipher.encrypt(jsonRequest)
                val body = ReqData(encryptedData)

                // A failure here, or in serialization or encryption above, ends in the empty
                // catch, so a report can be lost with no sign to the caller.
                networkHelper.api.adPoint(headers, body)
            } catch (e: Throwable) {
                // Ignore errors
            }
        }
    }
}
