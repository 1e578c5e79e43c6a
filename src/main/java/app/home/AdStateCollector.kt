/*
 * Copies every tunnel state emitted by tunnelHelper into uiState.connectionStateId, storing 0 when
 * the emitted value is null.
 */
package app.home

import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class AdStateCollector(
    private val model: HomeViewModel
) {

    suspend fun collect() {
        model.tunnelHelper.observe().collectLatest {
            model.uiState.update { state ->
                state.copy(connectionStateId = it ?: 0L)
            }
        }
    }
}
