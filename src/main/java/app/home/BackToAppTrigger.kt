/*
 * Shows the app-open ad when returning to the app, launching the show in the view model's scope
 * after the handler's BackToApp wait.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.launch

class BackToAppTrigger(private val model: HomeViewModel) {
    suspend fun run() {
        model.activityLifecycleHandler.waitAndShowAd("BackToApp") {
            model.viewModelScope.launch {
                // Nothing shows if either the ad or the current activity is null.
                model.activityLifecycleHandler.appOpenAd?.show(
                    model.activityLifecycleHandler.currentActivity ?: return@launch
                )
            }
        }
    }
}
