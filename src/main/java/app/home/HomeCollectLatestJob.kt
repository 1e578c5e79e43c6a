/*
 * Collects the flow from cacheRepository.clearAll with homeStateCollector; collectLatest cancels
 * unfinished handling when a newer value arrives, and any failure is only logged.
 */
package app.home

import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import logging.Logger

suspend fun collectHomeLatest(scope: CoroutineScope, model: HomeViewModel) {
    kotlin.runCatching {
        model.cacheRepository.clearAll().collectLatest(homeStateCollector(model))
    }.onFailure {
        Logger.instance.log()
    }
}
