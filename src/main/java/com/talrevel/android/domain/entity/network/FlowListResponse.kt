/*
 * Holds a nullable list of FlowItemBean beside four nullable Int fields, all starting null.
 */
package com.talrevel.android.domain.entity.network

class FlowListResponse {
    var listCount: Int? = null
    var listData: List<FlowItemBean>? = null
    var listPoi: Int? = null
    var listPoiTotal: Int? = null
    var listTotal: Int? = null
}
