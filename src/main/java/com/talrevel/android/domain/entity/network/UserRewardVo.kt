/*
 * Reward holder of a Double rdFs and an Int rdCa, both nullable.
 */
package com.talrevel.android.domain.entity.network

class UserRewardVo {
    var rdFs: Double? = null
    var rdCa: Int? = null
}
