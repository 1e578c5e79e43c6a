/*
 * Logs an "AppLaunch" event through the view model's reward helper.
 */
package app.home

import com.talrevel.android.presentation.home.HomeViewModel

suspend fun trackAppLaunch(viewModel: HomeViewModel) {
    viewModel.rewardHelper.logEvent("AppLaunch")
}
