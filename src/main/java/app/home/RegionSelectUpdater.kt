/*
 * Applies a region selection to the view model. Regions are compared by name, so a selection with
 * the same name, or null after null, changes nothing.
 */
package app.home

import com.talrevel.android.domain.entity.network.Region
import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.flow.update

class RegionSelectUpdater(
    private val model: HomeViewModel
) : suspend (Region?) -> Unit {

    override suspend fun invoke(region: Region?) {
        if (model.region?.name != region?.name) {
            model.uiState.update { state ->
                state.copy(region = region)
            }
            // This is captured before the assignment, so reward state is refreshed only when
            // replacing an earlier region, not on the first selection.
            val lastSelectedRegion = model.region != null
            model.region = region

            if (lastSelectedRegion) {
                model.updateRewardState(false)
            }
        }
    }
}
