/*
 * Loads the config for a host by running TunnelConfigLoader, given this source and the host, on
 * the dispatcher.
 */
package tunnel

import android.content.Context
import com.talrevel.android.data.repository.CacheRepositoryImpl
import com.wireguard.config.Config
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Builds the tunnel's WireGuard config from the stored credential, on [dispatcher]. */
class TunnelConfigSource(val context: Context, val dispatcher: CoroutineDispatcher, val repository: CacheRepositoryImpl) {
    /** Splits a config list such as "10.0.0.2/32, fd00::2/128". */
    val pattern: Pattern = Pattern.compile("\\s*,\\s*")

    /**
     * The caller suspends until the loader finishes on the dispatcher; an exception from the
     * loader is rethrown here.
     */
    suspend fun loadConfig(host: String): Config = withContext(dispatcher, TunnelConfigLoader(this, host))
}
