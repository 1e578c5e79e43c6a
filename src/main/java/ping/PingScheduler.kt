/*
 * Checks each host as its own task on the executor, so results arrive in any order, and the
 * callback runs on the executor's thread.
 */
package ping

import com.talrevel.android.domain.entity.network.MvpPingRecord
import java.net.InetAddress
import java.util.concurrent.ExecutorService

/**
 * Checks that node hosts are reachable, on [executor], and tells [callback] each result: the round
 * trip in ms (0 when the host did not answer), valid for ten minutes.
 */
class PingScheduler {
    var callback: PingCallback? = null
    /**
     * While executor is null, execute does nothing and no result is reported; while callback is
     * null, pings still run but their results are dropped.
     */
    var executor: ExecutorService? = null

    fun start(hosts: Array<String>) = hosts.forEach { execute(it) }

    fun execute(host: String) {
        executor?.execute {
            val started = System.nanoTime()
            // Any failure, such as an unknown host, counts as unreachable.
            val reachable = runCatching { InetAddress.getByName(host).isReachable(TIMEOUT_MS) }.getOrDefault(false)
            val record = MvpPingRecord().apply {
                // Converts nanoseconds to fractional milliseconds: 2,500,000 ns gives 2.5.
                outTime = if (reachable) (System.nanoTime() - started) / 1_000_000.0 else 0.0
                expireTime = System.currentTimeMillis() + VALID_MS
            }
            callback?.onPinged(host, record)
        }
    }

    /** Told of each host checked, on the pinging thread. */
    interface PingCallback {
        fun onPinged(host: String, record: MvpPingRecord)
    }

    private companion object {
        const val TIMEOUT_MS = 1000
        const val VALID_MS = 10 * 60 * 1000L
    }
}
