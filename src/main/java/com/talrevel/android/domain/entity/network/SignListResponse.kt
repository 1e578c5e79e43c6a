/*
 * Wraps a nullable list of SignDay with its own dayBe, dayEnd and dayTotal values.
 */
package com.talrevel.android.domain.entity.network

class SignListResponse {
    var dayBe: Long? = null
    var dayEnd: Long? = null
    var dayTotal: Int? = null
    var datas: List<SignDay>? = null
}
