/*
 * Offers connectivity as a plain Flow and as a SharedFlow, which hands each state to all of its
 * collectors.
 */
package network

import com.talrevel.android.domain.entity.NetworkState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/** The device's connectivity: one reading, or every change. */
interface NetworkMonitor {
    val networkFlow: Flow<NetworkState>
    val sharedNetworkState: SharedFlow<NetworkState>
}
