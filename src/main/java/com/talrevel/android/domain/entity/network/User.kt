/*
 * Immutable user record in which only id may be null, with the Moshi codegen adapter turned off.
 */
package com.talrevel.android.domain.entity.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class User(
    val deviceId: String,
    val id: String?,
    val valueLevel: Int
)
