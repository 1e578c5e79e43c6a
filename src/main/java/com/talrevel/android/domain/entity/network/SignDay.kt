/*
 * One entry of SignListResponse.datas, holding a Double, three Int states and Long dayBe and
 * dayEnd values.
 */
package com.talrevel.android.domain.entity.network

class SignDay {
    var rdFs: Double? = null
    var dataPoi: Int? = null
    var dayState: Int? = null
    var rwState: Int? = null
    var dayEnd: Long? = null
    var dayBe: Long? = null
}
