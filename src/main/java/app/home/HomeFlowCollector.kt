/*
 * Collects tunnel state with collectLatest, so each newer state cancels handling of the previous
 * one; upstream errors go to the catch handler.
 */
package app.home

import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

suspend fun collectHomeFlow(viewModel: HomeViewModel) {
    val tunnelState = viewModel.tunnelUseCase.observe().catch(TypeNames())
    tunnelState.collectLatest(ConnectStateUpdateCoroutine(viewModel))
}
