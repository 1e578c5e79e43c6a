/*
 * Mutable holder of four nullable fields, all null until assigned.
 */
package com.talrevel.android.domain.entity.network

class DayData {
    var dayBe: Long? = null
    var dayCount: Int? = null
    var dayEnd: Long? = null
    var dayPoi: Int? = null
}
