/*
 * Sends the normal ad point report only while VpnStatus.connectStatus equals 5. A passing call
 * launches a MainScope coroutine that builds an AdPointNormalRequest, serializes it with fastjson,
 * encrypts it, wraps it in ReqData and posts it to networkHelper.api.adPointNormal.
 */
package app.adclick

import android.content.Context
import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.AdPointNormalRequest
import com.talrevel.android.domain.entity.ReqData
import util.MvpUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import crypto.CryptoHelper
import common.VpnStatus

class AdPointNormalManager(
    private val context: Context,
    private val networkHelper: NetworkHelper
) {
    private val cipher = CryptoHelper(5)

    /**
     * Parameters come as adId then pointId, the reverse of sendAdPoint, while the request model
     * still takes pointId first.
     */
    fun sendAdPointNormal(adId: Int, pointId: Int, extraText: String) {
        // Reports are dropped before any coroutine starts unless VpnStatus.connectStatus is exactly
        // 5. In that case no request id is generated.
        if (VpnStatus.connectStatus != 5) return
        // The status is read once, before launch; a later change does not stop a coroutine already
        // started.
        MainScope().launch {
            try {
                val requestId = "ad${MvpUtils.randomString(6)}${System.currentTimeMillis()}"
                val headers = hashMapOf(
                    "userToken" to MvpUtils.getDeviceId(context)
                )

                // Unlike AdPointRequest, no fourth numeric field is passed, and extraText is
                // non-null.
                val requestModel = AdPointNormalRequest(
                    pointId,
                    adId,
                    extraText,
                    requestId
                )

                val jsonRequest = JSON.toJSONString(requestModel)
                val encryptedData = cipher.encrypt(jsonRequest)
                val body = ReqData(encryptedData)

                // Errors are caught and dropped, so the caller cannot tell whether the report was
                // sent.
                networkHelper.api.adPointNormal(headers, body)
            } catch (e: Throwable) {
                // Ignore errors
            }
        }
    }
}
