/*
 * An address with its port list, and Moshi generates no adapter for it.
 */
package com.talrevel.android.domain.entity.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Endpoint(
    val address: String,
    val portList: List<Int>,
)
