/*
 * Fetches one page of flow rows for FlowActivity and appends them both to the raw list and to the
 * adapter's display list. The page request is serialized to JSON, encrypted and sent with the
 * device id as userToken. No list is changed until the reply has been decrypted and parsed.
 */
package flow

import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.ReqData
import com.talrevel.android.domain.entity.network.FlowItem
import com.talrevel.android.domain.entity.network.FlowListResponse
import com.talrevel.android.domain.entity.network.FlowPage
import com.talrevel.android.presentation.flows.FlowActivity
import util.MvpUtils
import java.util.Date
import java.util.HashMap

/**
 * 分页拉取流水并追加到列表。
 * 请求失败或业务码不是 20000 时直接返回。
 */
internal suspend fun FlowActivity.loadFlowList() {
    val response = runCatching {
        val headers = HashMap<String, String>()
        headers["userToken"] = MvpUtils.getDeviceId(applicationContext)
        val payload = FlowPage(pageIndex, pageSize, launchType)
        networkHelper.api.fetchFlowList(
            headers,
            ReqData(jsonCipher.encrypt(JSON.toJSONString(payload)))
        )
    }.getOrNull() ?: return
    if (response.no != 20000) return
    val parsed = JSON.parseObject(
        jsonCipher.decrypt(response.resp as String),
        FlowListResponse::class.java
    )
    listPoiTotal = parsed.listPoiTotal!!
    // The first page, after a refresh or a filter pick, replaces what was shown.
    if (pageIndex == 1) {
        itemList.clear()
        adapterItems.clear()
    }
    itemList.addAll(parsed.listData!!)
    val formatted = ArrayList<FlowItem>()
    for (row in parsed.listData!!) {
        val date = dateFormat.format(Date(row.ctDate!!))
        val amount = MvpUtils.format(row.rwFs!!)
        // An fsType of 1 gives a "+" prefix; any other value, such as 0 or 2, gives "-".
        val sign = if (row.fsType!! == 1) "+$amount" else "-$amount"
        formatted.add(FlowItem(date, sign))
    }
    adapterItems.addAll(formatted)
    adapter.notifyDataSetChanged()
}
