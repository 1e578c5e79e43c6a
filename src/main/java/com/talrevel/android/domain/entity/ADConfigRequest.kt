package com.talrevel.android.domain.entity

/**
 * AD Config Request
 */
data class ADConfigRequest(
    val deviceId: String?,
    val appVersion: String?,
)
