/*
 * Defines the tunnel operations the use cases depend on.
 */
package contract

import com.talrevel.android.domain.entity.TunnelState
import com.talrevel.android.domain.entity.TunnelStatistics
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.flow.Flow

/** The WireGuard tunnel: brought up to a host, taken down, observed. */
interface TunnelRepository {
    /**
     * Returns the tunnel's resulting state. serverId may be null.
     */
    suspend fun enable(host: String, serverId: Int?): Tunnel.State

    suspend fun disable(): Tunnel.State

    fun observeState(): Flow<TunnelState>

    suspend fun getStatistics(): TunnelStatistics
}
