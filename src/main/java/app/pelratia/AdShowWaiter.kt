/*
 * Watches the state flow stored under "adId-key", creating it as false if it is missing. On every
 * false value it calls showFunc and then reloads through the loader.
 */
package app.pelratia

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import t9.AdRepository
import t9.CacheRepository

class AdShowWaiter(
    private val adRepository: AdRepository,
    private val cacheRepository: CacheRepository,
    private val loader: AdLoader2
) {

    suspend fun waitAndShowAd(key: String, showFunc: ()->Unit): Boolean {
        val resetAdState = cacheRepository.resetAdState(key).first()
        if (resetAdState == null) {
            return false
        }
        val adId = resetAdState.adId

        // Collecting a StateFlow never ends on its own, so this call suspends until its coroutine
        // is cancelled. collectLatest cancels a running showFunc or loadAd when a newer value
        // arrives.
        adRepository.adStates.getOrPut("$adId-$key") {
            MutableStateFlow(false)
        }.collectLatest { state ->
            println("$key monitorAd:$state")
            if (!state) {
                showFunc.invoke()
                loader.loadAd(key)
            }

        }
        return true
    }
}
