/*
 * Passes each state from the repository's flow to homeEvent. collectLatest cancels an unfinished
 * homeEvent when a newer state arrives.
 */
package app.home

import com.talrevel.android.presentation.home.HomeViewModel
import com.talrevel.android.data.repository.CacheRepositoryImpl
import kotlinx.coroutines.flow.collectLatest

suspend fun homeStateCollect(p: HomeViewModel) {
    (p.tunnelHandler.repository as CacheRepositoryImpl).state.collectLatest { state ->
        homeEvent(state, p)
    }
}
