/*
 * Every field is nullable and defaults to null, so callers construct requests by naming only the
 * values they have.
 */
package com.talrevel.android.domain.entity

data class VpnRequest(
    val wgServerNo: Long? = null,
    val adWgFg: String? = null,
    val adWgPaType: Int? = null,
    val wgUsedFs: Double? = null,
    val wgTUsedFs: Double? = null,
    val wgDfg: String? = null,
    val timestamp: Long? = null,
    val wgPar: String? = null,
    val times: Long? = null,
)
