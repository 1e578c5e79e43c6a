/*
 * Sends one encrypted access request for a node, an optional region and a port, with the device id
 * as the userToken header. The whole step runs in runCatching and its result is discarded, so a
 * failed send has no visible effect.
 */
package app.home

import util.MvpUtils

import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.AccessRequest
import com.talrevel.android.domain.entity.ReqData
import com.talrevel.android.presentation.home.HomeViewModel
import java.util.HashMap

internal class PostAccessRequestLambda(
    private val viewModel: HomeViewModel,
    private val nodeId: Int,
    private val regionId: Int?,
    private val port: Int,
    private val extra: String
) {

    suspend operator fun invoke() {
        runCatching {
            // The access id joins a fixed prefix, six random characters and the current time in
            // milliseconds.
            val accessId = "point_access" + MvpUtils.randomString(6) + System.currentTimeMillis()
            val headers = HashMap<String, String>()
            headers["userToken"] = getDeviceId(viewModel.context)
            // The fifth request field is always passed as null.
            val request = AccessRequest(nodeId, regionId, port, accessId, null, extra)
            viewModel.networkHelper.api.sendRequest(headers, ReqData(viewModel.jsonCipher.encode(JSON.toJSONString(request))))
        }
    }
}
