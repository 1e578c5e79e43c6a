/*
 * Acts as an ad request callback that leads to starting the VPN tunnel. Mode 0 resets usage
 * counters and starts the service at once. Any other mode launches fetchCert in the background and
 * gives it a new mode-0 callback.
 */
package app.home

import app.adclick.AdRequestData
import com.talrevel.android.presentation.home.MvpMainActivity
import com.talrevel.android.service.InfiniteVpnService
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TunnelStartCallback(
    private val activity: MvpMainActivity,
    private val autoStart: Boolean,
    private val mode: Int
) : AdRequestData {
    /**
     * The rewarded argument is not used. Only the mode chooses the branch.
     */
    override fun onSuccess(rewarded: String?) {
        when (mode) {
            // Reset the heartbeat counters and start the tunnel
            0 -> {
                val heartHelper = activity.mvpHeartHelper
                // New zeroed AtomicLongs reset the reported and used flow for the new session, and
                // lastRunTime marks when it begins.
                heartHelper.reportedFlows = AtomicLong(0L)
                heartHelper.usedFlows = AtomicLong(0L)
                heartHelper.lastRunTime = System.currentTimeMillis()
                activity.vpnTunnelServiceWrapper.startService(InfiniteVpnService.State.Start, autoStart)
            }
            // Run the start flow in the background, finishing with a tunnel-start callback
            else -> {
                // The nested instance keeps the same autoStart but uses mode 0, so when it is
                // invoked it takes the direct start branch instead of launching again.
                val callback = TunnelStartCallback(activity, autoStart, 0)
                GlobalScope.launch {
                    fetchCert(this, activity, callback)
                }
            }
        }
    }
}
