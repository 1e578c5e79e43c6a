/*
 * Generic, covariant envelope pairing an integer code and note with a typed payload.
 */
package com.talrevel.android.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class NetWorkResponseTwo<out T>(
    val no: Int,
    val note: String,
    val resp: T
)
