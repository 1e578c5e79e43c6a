/*
 * The reply is decrypted and read as an MvpLoginResponse. Its fsTal and fsCal are each passed
 * through MvpUtils.format, in that order, to build the FlowState, and a null total throws.
 */
package flow

import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.network.FlowState
import com.talrevel.android.domain.entity.network.MvpLoginResponse
import com.talrevel.android.presentation.flows.FlowActivity
import util.MvpUtils
import app.ui.binding.FlowListBindingImpl
import java.util.HashMap

/**
 * 拉取流水汇总（fsTal、fsCal），写入绑定视图后刷新页面。
 */
internal suspend fun FlowActivity.loadFlowState() {
    val response = runCatching {
        val headers = HashMap<String, String>()
        headers["userToken"] = MvpUtils.getDeviceId(applicationContext)
        networkHelper.api.fetchFlowSummary(headers)
    }.getOrNull() ?: return
    // A failed request, or any business code other than 20000, returns before the binding or the
    // list is touched.
    if (response.no != 20000) return
    val parsed = JSON.parseObject(
        jsonCipher.decrypt(response.resp as String),
        MvpLoginResponse::class.java
    )
    val state = FlowState(
        MvpUtils.format(parsed.fsTal!!),
        MvpUtils.format(parsed.fsCal!!)
    )
    // 写入绑定的状态并请求重新绑定，然后加载第一页流水。
    val binding = binding!! as FlowListBindingImpl
    binding.setFlowState(state)
    refreshData()
}
