package com.talrevel.android.domain.entity.network

/**
 * As a data class, copies and equality compare listPoi and listCount by value.
 */
data class FlowPage(
    var listPoi: Int,
    var listCount: Int
)
