package com.talrevel.android.domain.entity

/**
 * Device ID Request
 */
data class DeviceIdRequest(
    // Device unique identifier
    val deviceId: String?,
)
