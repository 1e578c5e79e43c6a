/*
 * Sends the JSON-encoded, encrypted item list with the device id as userToken; any exception is
 * caught and discarded along with the response.
 */
package app.home

import util.MvpUtils

import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.ReqData
import com.talrevel.android.presentation.home.MvpMainActivity

suspend fun uploadListTask(
    activity: MvpMainActivity,
    uploadItems: ArrayList<Any>
) {
    kotlin.runCatching {
        val params = HashMap<String, String>()
        params["userToken"] = MvpUtils.getDeviceId(activity.applicationContext)
        activity.networkHelper.api.uploadItems(
            params,
            ReqData(activity.jsonCipher.encrypt(JSON.toJSONString(uploadItems)))
        )
    }
}
