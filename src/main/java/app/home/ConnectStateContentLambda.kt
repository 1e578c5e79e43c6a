/*
 * Holds every argument of one HomeContent call so Compose can run it again with a new Composer
 * when its scope restarts. invoke passes the captured values through unchanged and adds only the
 * composer and the recomputed flag words.
 */
package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.talrevel.android.domain.entity.network.Region
import com.talrevel.android.domain.entity.tunnel.ConnectState
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-invokes HomeContent with the captured arguments.
 */
internal class ConnectStateContentLambda(val onConnectClick: () -> Unit, val onDisconnectClick: () -> Unit, val onRegionClick: () -> Unit, val onSettingsClick: () -> Unit, val onDismiss: () -> Unit, val onAdClick: () -> Unit, val onShareClick: () -> Unit,
    val modifier: Modifier, val region: Region?, val connectState: ConnectState, val vpnId: Long, val regionName: String?, val regionFlag: String?, val isLoading: Boolean, val isEnabled: Boolean, val label: String?,
    val colorRes: Int, val iconRes: Int, val tag: String?, val isVisible: Boolean, val changedFlags: Int, val defaultFlags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // The incoming Int is not used. The lowest bit is forced on in the captured changed flags
        // before updateChangedFlags recomputes them. The default flags go through
        // updateChangedFlags without that bit.
        HomeContent(onConnectClick, onDisconnectClick, onRegionClick, onSettingsClick, onDismiss, onAdClick, onShareClick, modifier, region,
            connectState, vpnId, regionName, regionFlag, isLoading, isEnabled, label, colorRes, iconRes, tag, isVisible, p1,
            updateChangedFlags(changedFlags or 0x1), updateChangedFlags(defaultFlags))
    }
}
