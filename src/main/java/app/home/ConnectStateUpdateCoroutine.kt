/*
 * Feeds a tunnel ConnectState into the home view model. A Connected state refreshes the traffic
 * sizes in uiState and clears isDisconnecting; while no disconnect is in progress, the state then
 * goes into uiState. model.connectState is written last, so the check below still sees the
 * previous state.
 */
package app.home

import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.domain.entity.tunnel.ConnectState
import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.flow.update

suspend fun connectStateUpdateCoroutine(state: ConnectState, model: HomeViewModel) {
    // 更新UI状态
    if (state is ConnectState.Connected) {
        val total = state.statistics.downloadBytes + state.statistics.uploadBytes
        model.uiState.update {
            it.copy(
                endTagSize = model.retainedComponentManager.b(total),
                previousFlow = model.retainedComponentManager.b(
                    MvpUserFlowHelper.getUserFlow(model.context)
                )
            )
        }
        model.isDisconnecting = false
    }

    // 只更新连接状态
    if (!model.isDisconnecting) {
        // 如果已经连接成功，则不再更新为连接中
        if (model.connectState is ConnectState.Connected && state is ConnectState.Connecting) {
            // Returning here also skips the final assignment, so model.connectState stays
            // Connected.
            return
        }
        model.uiState.update { it.copy(connectState = state) }
    }

    model.connectState = state
}
