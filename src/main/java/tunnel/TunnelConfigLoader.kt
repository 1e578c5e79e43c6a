package tunnel

import com.talrevel.android.data.repository.CacheRepositoryImpl
import com.talrevel.android.data.repository.ObserveTunnelStatesLambda
import com.talrevel.android.domain.entity.network.Credential

import com.wireguard.config.BadConfigException
import com.wireguard.config.ParseException
import com.wireguard.crypto.KeyFormatException

import j4.CounterLock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

import java.net.URI
import java.net.URISyntaxException
import java.util.Optional

class TunnelConfigLoader(private val source: CounterLock, private val host: String) :
    suspend (CoroutineScope) -> com.wireguard.config.a {

    override suspend fun invoke(scope: CoroutineScope): com.wireguard.config.a {
        val repository = source.repository as CacheRepositoryImpl
        val credentialFlow: Flow<Credential> =
            withContext(repository.dispatcher, ObserveTunnelStatesLambda(repository, null))
        // Suspends until the credential flow emits, then uses only that first credential.
        val credential = credentialFlow.first()
        q9.a.h(source.context).getString("MVP_SP_SYS_OUT_FP")
        // Comma-separated entries from this preference join the app's own package as included
        // applications.
        val systemOutput = q9.a.h(source.context).getString("MVP_SP_SYS_OUT_FP")
        val parts = systemOutput.split(",")
        val allowedIps: MutableSet<bb.d_2> = LinkedHashSet()
        Optional.empty<Any>()
        Optional.empty<Any>()
        Optional.empty<Any>()
        for (addr_str in source.pattern.split("0.0.0.0/0, ::/0"))
            allowedIps.add(bb.d_2.a(addr_str))
        val builder = com.wireguard.config.b_2()
        val build = q9.a(14)
        for (addr_str in source.pattern.split(credential.dns))
            builder.b.add(bb.b_2.a(addr_str))
        for (addr_str in source.pattern.split(credential.ipV4))
            builder.a.add(bb.d_2.a(addr_str))
        credential.privateKey.let {
            try {
                // A malformed private key is reported as a bad config error in the Interface
                // section.
                builder.f = cb.b_2(com.wireguard.crypto.a.c(it))
            } catch (e: KeyFormatException) {
                throw BadConfigException(
                    BadConfigException.Section.INTERFACE,
                    BadConfigException.Location.PRIVATE_KEY,
                    e
                )
            }

        }

        builder.d.add(source.context.packageName)
        builder.d.addAll(parts)

        if (builder.f == null) throw BadConfigException(
                BadConfigException.Section.INTERFACE, BadConfigException.Location.PRIVATE_KEY,
                BadConfigException.Reason.MISSING_ATTRIBUTE, null
            )
        // Included and excluded applications may not both be set. The own package is always added
        // to the included list, so any excluded entry throws here.
        if (!builder.e.isEmpty() && !builder.d.isEmpty()) throw BadConfigException(
            BadConfigException.Section.INTERFACE,
            BadConfigException.Location.INCLUDED_APPLICATIONS,
            BadConfigException.Reason.INVALID_KEY,
            null
        )
        build.e = com.wireguard.config.c_2(builder)
        val peerBuilder = com.wireguard.config.d_2()

        for (addr_str in source.pattern.split("0.0.0.0/0, ::/0"))
            peerBuilder.a.add(bb.d_2.a(addr_str))

        val endpointText = "$host:${credential.serverPort}"
        // Characters that a URI would misread are rejected before parsing.
        if (bb.c_2.h.matcher(endpointText).find())
            throw ParseException(bb.c_2::class.java, endpointText, "Forbidden characters")
        val uri = try {
            URI("wg://$endpointText")
        } catch (e: URISyntaxException) {
            throw ParseException(bb.c_2::class.java, endpointText, e)
        }
        // URI reports -1 when no port is given, so a missing port fails this check as well.
        if (uri.port < 0 || uri.port > 65535)
            throw ParseException(bb.c_2::class.java, endpointText, "Missing/invalid port number")
        // The endpoint counts as resolved only when its host is a literal address
        val endpoint = try {
            // Parsing succeeds only for a literal address. Any other host is stored as unresolved.
            bb.b_2.a(uri.host)
            bb.c_2(uri.port, uri.host, true)
        } catch (e: ParseException) {
            bb.c_2(uri.port, uri.host, false)
        }
        peerBuilder.b = Optional.of(endpoint)

        try {
            peerBuilder.e = com.wireguard.crypto.a.c(credential.peerPublicKey)
        } catch (e: KeyFormatException) {
            throw BadConfigException(BadConfigException.Section.PEER,
                BadConfigException.Location.PUBLIC_KEY, e)
        }
        peerBuilder.c = Optional.of(25)
        if (peerBuilder.e == null) throw BadConfigException(
            BadConfigException.Section.PEER, BadConfigException.Location.PUBLIC_KEY,
            BadConfigException.Reason.MISSING_ATTRIBUTE, null
        )
        val build1 = com.wireguard.config.e_2(peerBuilder)
        (build.d as ArrayList<Any?>).add(build1)
        // The Interface section is assigned above, so this check never fails here.
        if (build.e == null) throw IllegalArgumentException("An [Interface] section is required")
        return com.wireguard.config.a(build)
    }
}
