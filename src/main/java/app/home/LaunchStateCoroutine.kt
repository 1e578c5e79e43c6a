/*
 * Counts app launches in the cache repository and records the time of each launch, plus the time
 * of the first launch only once. It then clears the loading flag on the home state.
 */
package app.home

import app.keys.AdKeyFormatter
import com.talrevel.android.data.repository.CacheRepositoryImpl
import com.talrevel.android.data.repository.MonitorStringKeyLambda
import com.talrevel.android.presentation.home.HomeViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun launchState(viewModel: HomeViewModel) {
    val key = "AppLaunch"

    // Launch counter, read as a flow on the repository's dispatcher
    val repository = viewModel.cacheRepository as CacheRepositoryImpl
    // The count is read and written under the same formatted key. When nothing is stored the value
    // is 0, so 1 is written and FirstTime is set.
    val value = withContext(
        repository.dispatcher,
        MonitorStringKeyLambda(repository, AdKeyFormatter.countKey(key), null)
    ).first() ?: 0
    viewModel.cacheRepository.setAdRetries(AdKeyFormatter.countKey(key), value + 1)
    viewModel.cacheRepository.setAdExpiry("$key-LastTime", Calendar.getInstance().timeInMillis)
    if (value == 0) {
        viewModel.cacheRepository.setAdExpiry(
            "$key-FirstTime",
            Calendar.getInstance().timeInMillis
        )
    }

    // Loading ends only after the counters and timestamps are written.
    viewModel.uiState.update { state ->
        state.copy(isLoading = false)
    }
}
