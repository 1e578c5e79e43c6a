package com.talrevel.android.domain.entity

/**
 * Every field is nullable, so any subset may be set, and equality compares all nine fields.
 */
data class VpnRequest(
    val wgServerNo: Long?,
    val adWgFg: String?,
    val adWgPaType: Int?,
    val wgUsedFs: Double?,
    val wgTUsedFs: Double?,
    val wgDfg: String?,
    val timestamp: Long?,
    val wgPar: String?,
    val times: Long?,
)
