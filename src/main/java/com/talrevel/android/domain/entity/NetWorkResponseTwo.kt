package com.talrevel.android.domain.entity

import xa.n_2

/**
 * The type parameter is declared out, so a NetWorkResponseTwo of a subtype can be used where one
 * of its supertype is expected.
 */
@n_2(generateAdapter = false)
data class NetWorkResponseTwo<out T>(
    val no: Int,
    val note: String,
    val resp: T
)
