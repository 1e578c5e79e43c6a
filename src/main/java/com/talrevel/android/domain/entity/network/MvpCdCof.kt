package com.talrevel.android.domain.entity.network

/**
 * Both fields start null, so an absent value differs from zero.
 */
class MvpCdCof {
    /**
     * rdDo : Int
     * rdNum : Int
     */
    var rdDo: Int? = null
    var rdNum: Int? = null
}
