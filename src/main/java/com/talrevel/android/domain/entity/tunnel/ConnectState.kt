/*
 * Lists the tunnel states the app shows: in progress, down, or up with its latest traffic
 * statistics.
 */
package com.talrevel.android.domain.entity.tunnel

import com.talrevel.android.domain.entity.TunnelStatistics

/** The tunnel as the app sees it; Connected comes again with each new statistics reading. */
sealed class ConnectState {
    object Connecting : ConnectState()
    object Disconnected : ConnectState()
    /**
     * As a data class, two Connected values with equal statistics compare equal.
     */
    data class Connected(val statistics: TunnelStatistics) : ConnectState()
}
