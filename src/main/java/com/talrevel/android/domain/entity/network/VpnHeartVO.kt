/*
 * Has the same fsCal, wgAddFs and grade fields as MvpLoginResponse, but wgAddFs is a Double here.
 */
package com.talrevel.android.domain.entity.network

class VpnHeartVO {
    var fsCal: Double? = null
    var wgAddFs: Double? = null
    var grade: Int? = null
}
