/*
 * Puts the UI into Connecting, resets the heartbeat helper's byte counters and start time, then
 * either starts the VPN service with a timeout timer or disconnects when the region's first
 * endpoint has no ports.
 */
package app.home

import app.helpers.ObjectHelper
import com.talrevel.android.domain.entity.tunnel.ConnectState
import com.talrevel.android.presentation.home.HomeViewModel
import com.talrevel.android.service.InfiniteVpnService
import com.talrevel.android.service.VpnTunnelServiceWrapper
import java.util.Calendar
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.update

fun startConnection(viewModel: HomeViewModel, fromUser: Boolean) {
    viewModel.uiState.update {
        it.copy(
            connectState = ConnectState.Connecting
        )
    }
    // Reset the session counters
    val mvpHeartHelper = viewModel.mvpHeartHelper
    // New AtomicLong instances replace the old counters, so each session counts from zero.
    mvpHeartHelper.sentBytes = AtomicLong(0L)
    mvpHeartHelper.receivedBytes = AtomicLong(0L)
    mvpHeartHelper.startTime = System.currentTimeMillis()
    viewModel.retainedComponentManager
    Calendar.getInstance().getTimeInMillis()
    // A null region, endpoint list, first endpoint or port list gives 0, which leads to the
    // disconnect branch.
    val portCount = viewModel.region?.endpointList?.getOrNull(0)?.portList?.size ?: 0
    if (portCount > 0) {
        viewModel.isConnecting = true
        (viewModel.vpnTunnelServiceWrapper as VpnTunnelServiceWrapper).startVpn(
            InfiniteVpnService.State.Start, fromUser
        )
        // The stored int is multiplied by 1000, so a value of 10 gives VpnTimeoutTimer a 10000 ms
        // timeout.
        val timeout = (ObjectHelper.getInstance(viewModel.context)
            .getIntWithDefault(10, "MVP_SP_SYS_VPN_TIMEOUT") * 1000).toLong()
        val timer = VpnTimeoutTimer(viewModel, fromUser, timeout)
        timer.start()
    } else {
        viewModel.disconnect(false)
    }
}
