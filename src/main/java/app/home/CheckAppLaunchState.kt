/*
 * Copies the "AppLaunch" ad flag into the UI state's needReview, then, when the flag is unset and
 * shouldDisconnect is true, either resets the reward state or disconnects.
 */
package app.home

import com.talrevel.android.domain.entity.tunnel.ConnectState
import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.flow.update

suspend fun checkAppLaunchState(
    viewModel: HomeViewModel,
    shouldDisconnect: Boolean
) {
    val hasShownBefore =
        viewModel.preferenceHelper.shouldShowAd("AppLaunch", false)
    viewModel.uiState.update { it.copy(needReview = hasShownBefore) }
    if (!hasShownBefore && shouldDisconnect) {
        // An already Disconnected tunnel needs no disconnect call, so only the reward state is
        // cleared.
        if (viewModel.uiStateFlow.value.connectState is ConnectState.Disconnected) {
            viewModel.updateRewardState(false)
        } else {
            viewModel.disconnect(false)
        }
    }
}
