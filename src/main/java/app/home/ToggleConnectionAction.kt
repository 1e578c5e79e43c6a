/*
 * Toggles the connection from the home screen. It shows a toast and stops when MvpUserFlowHelper
 * reports an empty flow. It resets holdProgress when no region is set. Otherwise it branches on
 * the current connect state.
 */
package app.home

import android.widget.Toast
import app.coroutine.NoOpDefault
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.domain.entity.tunnel.ConnectState
import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.flow.update

class ToggleConnectionAction(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        if (MvpUserFlowHelper.flowEmpty(viewModel.context)) {
            Toast.makeText(viewModel.context, "empty !!", Toast.LENGTH_LONG).show()
            return
        }

        if (viewModel.region == null) {
            viewModel.uiState.update {
                it.copy(
                    holdProgress = NoOpDefault
                )
            }
            return
        }

        // Every state other than Disconnected, including any intermediate one, goes to
        // disconnect(false).
        val disconnected = viewModel.uiStateFlow.value.connectState is ConnectState.Disconnected
        if (disconnected) {
            viewModel.updateRewardState(false)
        } else viewModel.disconnect(false)
    }
}
