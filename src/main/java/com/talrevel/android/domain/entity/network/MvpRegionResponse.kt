/*
 * Response carrying two nullable lists of MvpNode, kept apart as area and web lists.
 */
package com.talrevel.android.domain.entity.network

class MvpRegionResponse {
    var wgAreaList: List<MvpNode>? = null
    var wgWebList: List<MvpNode>? = null
}
