/*
 * Sends a one-off access report for a point: the request is serialized to JSON, encrypted with the
 * model's cipher and posted with the device id as the userToken header. Any throwable is
 * swallowed, so the caller gets no error.
 */
package app.splash

import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.AccessRequest
import com.talrevel.android.domain.entity.ReqData
import com.talrevel.android.presentation.splash.SplashViewModel
import util.MvpUtils

/**
 * 上报一次节点访问记录（状态 "start"），请求体加密后发送，失败时忽略。
 */
suspend fun accessRequestCoroutine(model: SplashViewModel, pointId: Int, groupId: Int?, accessType: Int, protocol: Int) {
    try {
        // The id joins a fixed prefix, six random characters and the current millisecond time, so
        // repeated calls produce distinct ids.
        val originId = "point_access" + MvpUtils.randomString(6) + System.currentTimeMillis()
        val header = HashMap<String, String>()
        header["userToken"] = MvpUtils.getDeviceId(model.appContext)
        val reqData = AccessRequest(pointId, groupId, accessType, originId, protocol, "start")
        val jsonData = JSON.toJSONString(reqData)
        val encrypt = model.jsonCipher.encrypt(jsonData)
        val encodeBean = ReqData(encrypt)
        model.networkHelper.api.postAccess(header, encodeBean)
    } catch (e: Throwable) {
        // 上报失败时忽略
    }
}
