/*
 * Sends the push token to the backend. The token is wrapped in a request, serialized to JSON with
 * fastjson, encrypted by the activity's cipher, and posted with the device id as a header. Any
 * throwable from these steps, including encryption or network errors, is swallowed.
 */
package app.home

import util.MvpUtils

import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.FcmTokenRequest
import com.talrevel.android.domain.entity.ReqData
import com.talrevel.android.presentation.home.MvpMainActivity
import java.util.HashMap

suspend fun uploadFcmToken(activity: MvpMainActivity, token: String) {
    try {
        val headers = HashMap<String, String>()
        headers.put("userToken", MvpUtils.getDeviceId(activity.applicationContext))
        val fcmTokenRequest = FcmTokenRequest(token)
        val networkHelper = activity.networkHelper
        val reqData = ReqData(activity.jsonCipher.encrypt(JSON.toJSONString(fcmTokenRequest)))
        networkHelper.api.postFcmToken(headers, reqData)
    } catch (e: Throwable) {
        // upload failures are ignored
    }
}
