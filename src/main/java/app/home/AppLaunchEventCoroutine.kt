/*
 * Hands the AppLaunch placement and ForceConnectAction(p, 4) to waitAndShowAd.
 */
package app.home

import com.talrevel.android.presentation.home.HomeViewModel

suspend fun appLaunchEvent(p: HomeViewModel) {
    p.activityLifecycleHandler.waitAndShowAd(
        prefix = "AppLaunch",
        action = ForceConnectAction(p, 4)
    )
}
