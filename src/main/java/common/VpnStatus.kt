/*
 * Holds one process-wide integer, shared by screens and the service, that starts at 1.
 */
package common

/**
 * The VPN connection status the screens and the service share: 1 idle, 4 connecting, 5 connected,
 * 8 connect requested, 10 disconnecting (also quota spent or timed out), 11 switching region.
 */
object VpnStatus {
    /**
     * JvmField exposes it to Java as a plain static field with no getter or setter.
     */
    @JvmField
    var connectStatus = 1
}
