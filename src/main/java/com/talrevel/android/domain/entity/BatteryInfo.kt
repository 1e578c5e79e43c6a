package com.talrevel.android.domain.entity

// ── Battery Snapshot Model ────────────────────────────────────────────────────

data class BatteryInfo(
    val level: Int,
    val isCharging: Boolean,
)
