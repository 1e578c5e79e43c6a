/*
 * Wraps a typed payload with an integer code and text note.
 */
package com.talrevel.android.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class NetWorkResponse<T>(
    val no: Int,
    val note: String,
    val resp: T,
)
