/*
 * Immutable region data with endpoints, an id, a name and a Long vpnId.
 */
package com.talrevel.android.domain.entity.network

import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = false, Moshi codegen builds no adapter for this class.
 */
@JsonClass(generateAdapter = false)
data class Region(
    val endpointList: List<Endpoint>,
    val id: String,
    val name: String,
    val vpnId: Long
)
