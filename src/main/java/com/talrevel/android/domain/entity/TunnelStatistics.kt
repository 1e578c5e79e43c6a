/*
 * Snapshot of tunnel traffic totals in bytes, with a staleness flag.
 */
package com.talrevel.android.domain.entity

data class TunnelStatistics(
    val isStale: Boolean,
    val downloadBytes: Long,
    val uploadBytes: Long
)
