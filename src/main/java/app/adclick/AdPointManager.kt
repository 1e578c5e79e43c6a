package app.adclick

import android.content.Context
import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.AdPointRequest
import com.talrevel.android.domain.entity.ReqData
import kotlin.jvm.internal.m_2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import l.CryptoHelper
import v4.IconLookup

class AdPointManager(
    private val context: Context,
    private val networkHelper: NetworkHelper
) {
    private val cipher = CryptoHelper(5)

    fun sendAdPoint(pointId: Int, adId: Int, extraText: String) {
        // There is no state check here, so every call sends, and errors are silently discarded.
        MainScope().launch {
            try {
                val requestId = "ad${IconLookup.randomString(6)}${System.currentTimeMillis()}"
                val headers = hashMapOf(
                    "userToken" to m_2.o(context)
                )

                // Unlike the other reports, this one carries a fixed 1L as its last field. It is
                // sent through networkHelper.adPoint rather than networkHelper.api.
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

                networkHelper.adPoint(headers, body)
            } catch (e: Throwable) {
                // Ignore errors
            }
        }
    }
}
