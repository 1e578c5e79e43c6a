/*
 * Data class of two mutable strings, compared and copied by value.
 */
package com.talrevel.android.domain.entity.network

data class FlowState(
    var total: String,
    var cost: String
)
