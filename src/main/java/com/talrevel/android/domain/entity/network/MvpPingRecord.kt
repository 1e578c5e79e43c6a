/*
 * Stores a Double outTime and a Long expireTime, both null until set.
 */
package com.talrevel.android.domain.entity.network

class MvpPingRecord {
    var outTime: Double? = null
    var expireTime: Long? = null
}
