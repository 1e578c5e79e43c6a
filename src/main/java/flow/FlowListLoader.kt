package flow

import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.ReqData
import com.talrevel.android.domain.entity.network.FlowItem
import com.talrevel.android.domain.entity.network.FlowListResponse
import com.talrevel.android.domain.entity.network.FlowPage
import com.talrevel.android.presentation.flows.FlowActivity
import kotlin.jvm.internal.m_2
import v4.IconLookup
import java.util.Date
import java.util.HashMap

/**
 * 分页拉取流水并追加到列表。
 * 请求失败或业务码不是 20000 时直接返回。
 */
internal suspend fun FlowActivity.loadFlowList() {
    // Any exception while building or sending the request ends the load silently, and nothing is
    // appended.
    val response = runCatching {
        val headers = HashMap<String, String>()
        headers["userToken"] = m_2.getDeviceId(applicationContext)
        val payload = FlowPage(pageNum, pageSize)
        networkHelper.apiGateway.fetchFlowList(
            headers,
            ReqData(cryptoHelper.encrypt(JSON.toJSONString(payload)))
        )
    }.getOrNull() ?: return
    if (response.no != 20000) return
    val parsed = JSON.parseObject(
        cryptoHelper.decrypt(response.resp as String),
        FlowListResponse::class.java
    )
    // Both fields are required; a response missing either one throws here, after the business code
    // has already passed.
    listPoiTotal = parsed.listPoiTotal!!
    flowList.addAll(parsed.listData!!)
    val formatted = ArrayList<FlowItem>()
    for (row in flowList) {
        // ctDate is read as epoch milliseconds.
        val date = format!!.format(Date(row.ctDate!!))
        val amount = IconLookup.formatAmount(row.rwFs!!)
        // Only fsType 1 gets a plus sign; every other value, including 0, is shown as negative.
        val sign = if (row.fsType!! == 1) "+$amount" else "-$amount"
        formatted.add(FlowItem(date, sign))
    }
    setListItem.addAll(formatted)
    adapter.notifyDataSetChanged()
}
