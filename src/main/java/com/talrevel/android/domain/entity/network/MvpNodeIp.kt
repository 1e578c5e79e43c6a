/*
 * Pairs an IP string with a Double outTime, both null at first.
 */
package com.talrevel.android.domain.entity.network

class MvpNodeIp {
    var ip: String? = null
    var outTime: Double? = null
}
