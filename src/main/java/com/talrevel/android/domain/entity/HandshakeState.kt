/*
 * Enumerates three handshake states; the companion holds a limit of 180 seconds.
 */
package com.talrevel.android.domain.entity

// ── VPN State Models ──────────────────────────────────────────────────────────

enum class HandshakeState {
    STRONG,
    WEAK,
    NEVER;

    companion object {
        const val WEAK_TIME_LIMIT_SEC = 3 * 60                      // 3 min
    }
}
