/*
 * Hands ForceConnectAction with argument 1 to waitAndShowAd under key ShowSpeed, which decides
 * when it runs.
 */
package app.home

import com.talrevel.android.presentation.home.HomeViewModel

class ShowSpeedLauncher(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        viewModel.activityLifecycleHandler.waitAndShowAd(
            key = "ShowSpeed",
            action = ForceConnectAction(viewModel, 1)
        )
    }
}
