package vpn.connect

import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.service.InfiniteVpnService
import common.VpnStatus

/**
 * Clears the user flow and disconnects the tunnel unless the connect status is already 10 or 1.
 */
suspend fun InfiniteVpnService.disconnectLambda(): Unit {
    MvpUserFlowHelper.clearUserFlow(applicationContext)

    // Statuses 10 and 1 mean no second disconnect; 10 is set before executing.
    if (VpnStatus.connectStatus != 10 && VpnStatus.connectStatus != 1) {
        VpnStatus.connectStatus = 10
        disconnectTunnelUseCase.execute()
    }

}
