/*
 * Empties the ad status list in the home view model's UI state and keeps every other field as it
 * was.
 */
package app.home

import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.flow.update

suspend fun clearAdStatus(viewModel: HomeViewModel) {
    viewModel.uiState.update { currentState ->
        currentState.copy(
            adStatus = emptyList()
        )
    }
}
