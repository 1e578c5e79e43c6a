/*
 * Resets the AppLaunch ad state and waits for the first value of the returned flow. If that value
 * is not null, it starts five separate viewModelScope coroutines, so none waits for another. A
 * null first value starts none.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.talrevel.android.data.repository.CacheRepositoryImpl
import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun homeInit(p: HomeViewModel) {
    (p.cacheRepository as CacheRepositoryImpl).resetAdState("AppLaunch")
        .first()
        ?.let {

            p.viewModelScope.launch {
                tryConnectLauncher(p)
            }

            p.viewModelScope.launch {
                showSpeedLauncher(p)
            }

            p.viewModelScope.launch {
                backToAppTrigger(p)
            }

            p.viewModelScope.launch {
                checkAppLaunchState(p, false)
            }

            p.viewModelScope.launch {
                appLaunchTrigger(p)
            }
        }
}
