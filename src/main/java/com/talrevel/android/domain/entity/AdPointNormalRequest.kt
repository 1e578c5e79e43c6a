package com.talrevel.android.domain.entity

/**
 * Ad Point Normal Request
 */
data class AdPointNormalRequest(
    val ggPoi: Int?,
    val ggType: Int?,
    val logType: String?,
    val logKey: String?,
)
