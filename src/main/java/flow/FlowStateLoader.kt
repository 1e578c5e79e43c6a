package flow

import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.network.FlowState
import com.talrevel.android.domain.entity.network.MvpLoginResponse
import com.talrevel.android.presentation.flows.FlowActivity
import kotlin.jvm.internal.m_2
import app.ui.binding.FlowListBindingImpl
import v4.IconLookup
import java.util.HashMap

/**
 * 拉取流水汇总（fsTal、fsCal），写入绑定视图后刷新页面。
 */
internal suspend fun FlowActivity.loadFlowState() {
    val response = runCatching {
        val headers = HashMap<String, String>()
        headers["userToken"] = m_2.getDeviceId(applicationContext)
        networkHelper.apiGateway.fetchFlowSummary(headers)
    }.getOrNull() ?: return
    // Any code other than 20000 leaves the bound state unchanged.
    if (response.no != 20000) return
    val parsed = JSON.parseObject(
        cryptoHelper.decrypt(response.resp as String),
        MvpLoginResponse::class.java
    )
    // Both amounts must format to non-null strings, or this throws before the binding is touched.
    val state = FlowState(
        IconLookup.formatAmount(parsed.fsTal!!)!!,
        IconLookup.formatAmount(parsed.fsCal!!)!!
    )
    // 直接写入绑定的字段并标记脏位，再请求重新绑定。
    val binding = flowListBinding!! as FlowListBindingImpl
    binding.mFlowState = state
    // Flags are changed under the binding's lock; bit value 2 marks the state field as dirty for
    // the next rebind.
    synchronized(binding) {
        binding.mDirtyFlags = binding.mDirtyFlags or 2L
    }
    binding.notifyPropertyChanged(4)
    binding.requestRebind()
    refreshFlowState()
}
