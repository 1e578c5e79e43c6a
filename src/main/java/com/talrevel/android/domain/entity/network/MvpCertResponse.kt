/*
 * Nullable, mutable holder for a tunnel's key pair, server IPv4 and IPv6 addresses, DNS and
 * allowed IPs, with the port kept as a String.
 */
package com.talrevel.android.domain.entity.network

class MvpCertResponse {
    var privateKey: String? = null
    var dns: String? = null
    var serverPublicKey: String? = null
    var serverIpv6: String? = null
    var serverPort: String? = null
    var allowedIps: String? = null
    var serverIpv4: String? = null
    var publicKey: String? = null
}
