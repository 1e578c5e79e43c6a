/*
 * Shows the app-launch ad via the lifecycle handler, clearing isLoadingAd in the UI state when the
 * ad content shows or is dismissed.
 */
package app.home

import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.flow.update

class AppLaunchTrigger(private val model: HomeViewModel) {
    suspend fun run() {
        model.activityLifecycleHandler.waitAndShowAd("AppLaunch") {
            // If there is no current activity, nothing is shown.
            model.activityLifecycleHandler.showAdIfAvailable(
                activity = model.activityLifecycleHandler.currentActivity ?: return@waitAndShowAd,
                onShowAdContent = { model.uiState.update { it.copy(isLoadingAd = false) } },
                onAdDismissed = { model.uiState.update { it.copy(isLoadingAd = false) } }
            )
        }
    }
}
