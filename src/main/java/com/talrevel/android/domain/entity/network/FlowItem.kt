/*
 * Mutable holder of two required strings; neither has a default.
 */
package com.talrevel.android.domain.entity.network

class FlowItem(
    var createTime: String,
    var flowStr: String
)
