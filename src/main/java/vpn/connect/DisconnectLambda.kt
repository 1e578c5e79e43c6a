package vpn.connect

import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.service.InfiniteVpnService
import common.AdKeyFormatter

/**
 * Clears the user flow and disconnects the tunnel unless the connect status is already 10 or 1.
 */
suspend fun InfiniteVpnService.disconnectLambda(): Unit {
    MvpUserFlowHelper.clearUserFlow(applicationContext)

    // Statuses 10 and 1 mean no second disconnect; 10 is set before executing.
    if (AdKeyFormatter.connectStatus != 10 && AdKeyFormatter.connectStatus != 1) {
        AdKeyFormatter.connectStatus = 10
        disconnectTunnelUseCase.execute()
    }

}
