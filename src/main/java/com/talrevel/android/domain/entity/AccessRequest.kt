package com.talrevel.android.domain.entity

/**
 * Access Request
 */
data class AccessRequest(
    val wgPatss: Int?,
    val wgAcPtype: Int?,
    val adWgPe: Int?,
    val wgDf: String?,
    val wgNumber: Int?,
    val wgPs: String?,
)
