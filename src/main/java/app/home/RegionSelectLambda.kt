/*
 * Reads the cached region and, when its name differs from the activity's current region, updates
 * the label and flag icon. If the connect status is not 5, it asks for VPN permission and switches
 * regions. Otherwise it reports usage for the old vpnId, sets status 11, runs the tunnel use case,
 * and then switches.
 */
package app.home

import util.MvpUtils

import com.talrevel.android.domain.entity.network.Region
import com.talrevel.android.presentation.home.MvpMainActivity
import common.VpnStatus
import kotlinx.coroutines.flow.first

internal class RegionSelectLambda(
    private val activity: MvpMainActivity
) {

    suspend operator fun invoke() {
        val selected: Region? = activity.cacheRepository.getRegion().first()
        val current = activity.region
        // Equal names, including both null, end here with nothing changed.
        if (current?.name == selected?.name) return

        val binding = activity.binding
        // The !! throws when the cache holds no region but a current region exists.
        binding.valueOneText.text = selected!!.name
        val iconRes = MvpUtils.resourceId(selected.id)
        activity.binding.iconFive.setImageDrawable(activity.getDrawable(iconRes))

        // The old vpnId is -1 when no region was set.
        val oldVpnId = activity.region?.vpnId ?: -1L
        if (VpnStatus.connectStatus != 5) {
            activity.requestVpnPermission()
            activity.region = selected
            return
        }

        activity.mvpHeartHelper.reportUsage(oldVpnId, StringCallback(activity, 0), null)
        VpnStatus.connectStatus = 11

        activity.tunnelUseCase.execute()
        activity.region = selected
    }
}
