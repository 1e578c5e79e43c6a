/*
 * Three nullable fields, a Long, an Int and a Double, all starting null.
 */
package com.talrevel.android.domain.entity.network

class FlowItemBean {
    var ctDate: Long? = null
    var fsType: Int? = null
    var rwFs: Double? = null
}
