/*
 * Serializes the items to JSON, encrypts them and uploads them with the device id as userToken;
 * runCatching drops both result and failure, so the caller learns nothing.
 */
package app.home

import util.MvpUtils

import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.ReqData
import com.talrevel.android.presentation.home.MvpMainActivity

suspend fun uploadListAction(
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
