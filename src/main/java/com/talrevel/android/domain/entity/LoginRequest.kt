package com.talrevel.android.domain.entity

/**
 * Login Request
 */
data class LoginRequest(
    val wgLgTimeStr: String?,
    val uId: String?,
    val wgPname: String?,
    val appName: String?,
    val appCode: String?,
)
