/*
 * Node entry with its type fixed at 2, so code holding MvpNodeAd values can tell it apart by type.
 */
package com.talrevel.android.domain.entity.network

class MvpNode : MvpNodeAd() {
    var wgNode: Long? = null
    var wgHost: String? = null
    var wgName: String? = null
    var wgIcon: String? = null
    var groName: String? = null
    var groIcon: String? = null
    /**
     * Starts false rather than null, unlike the other fields.
     */
    var isCheck: Boolean? = false
    override val type: Int
        get() = 2
}
