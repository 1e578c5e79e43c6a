/*
 * Maps an integer code to one home-screen action on HomeViewModel, so a single callback class can
 * stand for each button or ad event. invoke simply delegates to dispatchAction. Most codes launch
 * a coroutine object in viewModelScope, code 8 calls the view model directly, and codes 1 and 5 do
 * nothing. Any code outside 0 to 8, including negatives, falls to the else branch.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.talrevel.android.data.enums.MvpAdBehaviorEnum
import com.talrevel.android.data.enums.MvpAdTypeEnum
import com.talrevel.android.presentation.home.HomeViewModel
import c5.TunnelStateMapper
import kotlinx.coroutines.launch
import wb.AdCallback

class HomeViewModelActionRef(
    private val model: HomeViewModel,
    private val type: Int
) : AdCallback {

    fun dispatchAction() {
        when (type) {

            0 -> {

                // onClickWatchAD
                model.viewModelScope.launch(block = AppLaunchTracker(model))

            }

            1 -> {

                // showInterstitial has no body

            }

            2 -> {

                // loadInterstitial
                if (model.mvpAdUtilsHelper.isAdAvailable()) {

                    val cb = TunnelStateMapper()

                    model.admobHelper.showBanner(cb)

                }

            }

            3 -> {

                // showSpeedAd
                model.viewModelScope.launch(block = ShowSpeedCoroutine(model))

            }

            4 -> {

                // onClickPointAccess
                model.viewModelScope.launch(block = RewardStateUpdater(model))

            }

            5 -> {

                // bannerAdClick has no body

            }

            6 -> {

                // bannerAdShow
                val behavior = MvpAdBehaviorEnum.SHOW_SUCCESS.state
                val adPoint = MvpAdTypeEnum.BANNER.type

                // Reports a banner SHOW_SUCCESS event, passing null as the last argument.
                model.viewModelScope.launch(
                    block = ReportAdPointJob(
                        model,
                        behavior,
                        adPoint,
                        null
                    )
                )

            }

            7 -> {

                // toggleTunnel
                model.viewModelScope.launch(block = ToggleConnectionAction(model))

            }

            8 -> {

                // Runs synchronously on the caller's thread, unlike the launching branches.
                model.resetConnectFailEvent()

            }

            else -> {

                // onDismissADDialog
                model.viewModelScope.launch(block = ResetHomeStateLambda(model))

            }

        }
    }

    override fun invoke() {
        dispatchAction()
    }
}
