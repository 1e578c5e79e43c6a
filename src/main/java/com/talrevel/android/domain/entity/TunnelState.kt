/*
 * Three tunnel states; Toggle sits alongside Connected and Disconnected as a value.
 */
package com.talrevel.android.domain.entity

enum class TunnelState {
    Connected,
    Disconnected,
    Toggle
}
