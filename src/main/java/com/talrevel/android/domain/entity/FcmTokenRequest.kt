package com.talrevel.android.domain.entity

/**
 * FCM Token Request
 */
data class FcmTokenRequest(
    // Firebase Cloud Messaging device token
    val fcmToken: String?,
)
