/*
 * Wraps a single non-null command string in a typed value.
 */
package com.talrevel.android.domain.entity

data class VpnCommand(
    val command: String
)
