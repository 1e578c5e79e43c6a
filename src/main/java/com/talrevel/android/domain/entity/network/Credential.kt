package com.talrevel.android.domain.entity.network

import com.squareup.moshi.JsonClass

/**
 * The WireGuard credential the server issued for a region, stored as JSON under key_credential.
 */
@JsonClass(generateAdapter = false)
data class Credential(
    val serverPort: String,
    val dns: String,
    val serverIpv4: String,
    val serverIpv6: String,
    val serverPublicKey: String,
    val allowedIps: String,
    val privateKey: String,
    val publicKey: String,
)
