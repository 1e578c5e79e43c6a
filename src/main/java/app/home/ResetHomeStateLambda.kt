/*
 * Hides the reward dialog by copying the current UI state with showRewardDialog set to false. All
 * other fields are kept.
 */
package app.home

import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.flow.update

internal class ResetHomeStateLambda(
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke() {
        viewModel.uiState.update {
            it.copy(
                showRewardDialog = false
            )
        }
    }
}
