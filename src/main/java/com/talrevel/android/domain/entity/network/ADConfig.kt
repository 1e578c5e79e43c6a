package com.talrevel.android.domain.entity.network

import xa.n_2

/**
 * frequency may be null, but position and adId must always be present.
 */
@n_2(generateAdapter = false)
data class ADConfig(
    val frequency: String?,
    val position: String,
    val adId:String
)
