/*
 * Holds one ad's settings; only frequency may be null, and Moshi generates no adapter for it.
 */
package com.talrevel.android.domain.entity.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ADConfig(
    val frequency: String?,
    val position: String,
    val adId:String
)
