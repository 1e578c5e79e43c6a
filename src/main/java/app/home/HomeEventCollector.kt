/*
 * Turns one ad event into a change on the home view model, chosen by event type and placement.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.talrevel.android.data.repository.AdRepository
import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.launch

suspend fun homeEvent(
    state: AdEvent,
    p: HomeViewModel
) {
    // TryToConnect turns the reward state off, while AppLaunch starts handleAppLaunchAd in its own
    // coroutine so this call does not wait for it.
    when (state) {
        is TryToConnectEvent -> {
            val fromTryToConnect = state.placement == "TryToConnect"

            if (fromTryToConnect) {
                p.updateRewardState(false)

            } else if (state.placement == "AppLaunch") {
                p.viewModelScope.launch {
                    handleAppLaunchAd(p)
                }

            } else if (p.isConnecting && p.isDisconnecting){
                val adRepository = p.adHelper.repository as AdRepository
                // This branch runs only when isConnecting and isDisconnecting are both true. An ad
                // loaded under state.adId turns the reward state on; otherwise the UI is reset.
                adRepository.loadedAds[state.adId] ?.let {
                    p.updateRewardState(true)

                } ?: p.resetUiState()
            }
        }
        is BackToAppEvent -> {
            p.rewardHelper.showAd("BackToApp")
        }
    }
}
