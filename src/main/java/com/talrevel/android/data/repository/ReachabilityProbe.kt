/*
 * Checks whether a fixed address answers, waiting at most 1000 ms.
 */
package com.talrevel.android.data.repository

import java.net.InetAddress

internal class ReachabilityProbe {
    suspend fun probe(): Boolean =
        InetAddress.getByName("8.8.8.8").isReachable(1_000)
}
