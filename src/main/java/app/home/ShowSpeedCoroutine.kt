/*
 * Checks whether the reward helper enables ShowSpeed, ignoring any exception from that check.
 */
package app.home

import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun showSpeed(scope: CoroutineScope, viewModel: HomeViewModel) {
    runCatching {
        viewModel.rewardHelper.isEnabled("ShowSpeed")
    }
}
