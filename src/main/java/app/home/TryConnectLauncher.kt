/*
 * Hands ForceConnectAction with argument 0 to waitAndShowAd under key TryToConnect, which decides
 * when it runs.
 */
package app.home

import com.talrevel.android.presentation.home.HomeViewModel

class TryConnectLauncher(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        viewModel.activityLifecycleHandler.waitAndShowAd(
            key = "TryToConnect",
            action = ForceConnectAction(viewModel, 0)
        )
    }
}
