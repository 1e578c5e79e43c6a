/*
 * Builds a WireGuard Config from the first credential the repository emits. The credential's DNS
 * and address lists are split with source.pattern. The private key becomes the interface key pair,
 * and the app's own package plus the entries of a stored preference are excluded from the tunnel.
 * A single peer routes all traffic to host at the credential's port, using the server public key.
 * A malformed key is rethrown as BadConfigException, tagged with its section and location.
 */
package tunnel

import com.talrevel.android.data.repository.ObserveCredentialLambda
import com.talrevel.android.domain.entity.network.Credential
import app.helpers.ObjectHelper

import com.wireguard.config.BadConfigException
import com.wireguard.config.Config
import com.wireguard.config.InetAddresses
import com.wireguard.config.InetEndpoint
import com.wireguard.config.InetNetwork
import com.wireguard.config.Interface
import com.wireguard.config.Peer
import com.wireguard.crypto.Key
import com.wireguard.crypto.KeyFormatException
import com.wireguard.crypto.KeyPair


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class TunnelConfigLoader(private val source: TunnelConfigSource, private val host: String) :
    suspend (CoroutineScope) -> Config {

    override suspend fun invoke(scope: CoroutineScope): Config {
        val repository = source.repository
        // Creates the credential flow on the repository's dispatcher, so only the flow's creation
        // runs there.
        @Suppress("UNCHECKED_CAST")
        val credentialFlow: Flow<Credential> =
            withContext(repository.dispatcher) { ObserveCredentialLambda(repository)() as Flow<Credential> }
        // Suspends until the flow emits once and then stops collecting. An empty flow throws
        // NoSuchElementException.
        val credential = credentialFlow.first()
        // Comma-separated entries from this preference join the app's own package as excluded
        // applications, which bypass the tunnel. An unset preference adds none.
        val systemOutput = ObjectHelper.getInstance(source.context).getString("MVP_SP_SYS_OUT_FP")
        // Trims each entry and drops blanks, so "a, ,b" yields a and b.
        val parts = systemOutput.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val builder = Interface.Builder()
        val build = Config.Builder()
        for (address in source.pattern.split(credential.dns))
            builder.addDnsServer(InetAddresses.parse(address))
        for (address in source.pattern.split(credential.serverIpv4))
            builder.addAddress(InetNetwork.parse(address))
        credential.privateKey.let {
            try {
                builder.setKeyPair(KeyPair(Key.fromBase64(it)))
            } catch (e: KeyFormatException) {
                throw BadConfigException(
                    BadConfigException.Section.INTERFACE,
                    BadConfigException.Location.PRIVATE_KEY,
                    e
                )
            }

        }

        builder.excludeApplication(source.context.packageName)
        builder.excludeApplications(parts)

        // build() checks the private key and that included and excluded applications are not
        // both set.
        build.setInterface(builder.build())
        val peerBuilder = Peer.Builder()

        // Split with the same pattern as the credential lists. The two default routes send every
        // IPv4 and IPv6 destination through this peer.
        for (address in source.pattern.split("0.0.0.0/0, ::/0"))
            peerBuilder.addAllowedIp(InetNetwork.parse(address))

        val endpointText = "$host:${credential.serverPort}"
        // Rejects forbidden characters and a missing or invalid port; a literal address counts as
        // resolved.
        peerBuilder.setEndpoint(InetEndpoint.parse(endpointText))

        try {
            peerBuilder.setPublicKey(Key.fromBase64(credential.serverPublicKey))
        } catch (e: KeyFormatException) {
            throw BadConfigException(BadConfigException.Section.PEER,
                BadConfigException.Location.PUBLIC_KEY, e)
        }
        // Sends a keepalive every 25 seconds so that NAT mappings on the path stay open while the
        // tunnel is idle.
        peerBuilder.setPersistentKeepalive(25)
        build.addPeer(peerBuilder.build())
        return build.build()
    }
}
