/*
 * A no-argument callback over HomeViewModel: variant 0 calls resetToNormalConnection with false,
 * and any other variant calls resetNotifySelectRegionEvent.
 */
package app.home

import com.talrevel.android.presentation.home.HomeViewModel

class HomeViewModelResetRef(
    private val model: HomeViewModel,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> model.resetToNormalConnection(false)
            else -> model.resetNotifySelectRegionEvent()
        }
    }
}
