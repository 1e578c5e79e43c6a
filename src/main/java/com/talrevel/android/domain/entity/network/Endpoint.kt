package com.talrevel.android.domain.entity.network

import xa.n_2

/**
 * One address paired with a list of ports, which may be empty.
 */
@n_2(generateAdapter = false)
data class Endpoint(
    val address: String,
    val portList: List<Int>,
)
