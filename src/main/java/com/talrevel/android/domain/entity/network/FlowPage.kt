package com.talrevel.android.domain.entity.network

/**
 * As a data class, copies and equality compare listPoi and listCount by value. listType is the
 * filter picked in the popup (FlowLabels keys), -1 for every record.
 */
data class FlowPage(
    var listPoi: Int,
    var listCount: Int,
    var listType: Int
)
