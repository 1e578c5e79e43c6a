package com.talrevel.android.domain.entity

/**
 * Ad Point Request
 */
data class AdPointRequest(
    val adWgPaType: Int?,
    val adWgPType: Int?,
    val adWgFg: String?,
    val dotWgFg: String?,
    val adWgId: Long?,
)
