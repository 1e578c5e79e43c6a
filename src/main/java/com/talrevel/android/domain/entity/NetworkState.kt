/*
 * Two-value connectivity state: connected or disconnected, with no intermediate value.
 */
package com.talrevel.android.domain.entity

enum class NetworkState {
    Connected,
    Disconnected
}
