/*
 * Loads an ad for a placement key, but only when the show checker allows it. It reads the cached
 * ad state to get the ad unit id. It stops if that id is empty or a load for it is already
 * running. Otherwise it marks the id as loading and starts a rewarded load for "AppLaunch" or an
 * interstitial load for any other key, with a listener that reports the result back to the
 * repository.
 */
package app.pelratia

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.talrevel.android.data.repository.InterstitialAdLoadListener
import com.talrevel.android.data.repository.RewardedAdLoadListener
import ff.AppLogHolder
import kotlinx.coroutines.flow.first
import t9.AdRepository
import t9.CacheRepository

class AdLoader2(
    private val adRepository: AdRepository,
    private val cacheRepository: CacheRepository,
    private val showChecker: AdShowChecker
) {

    suspend fun loadAd(key: String) {

        // isFirst = true makes the checker skip its cooldown test, so only the count and frequency
        // limits can block a preload.
        val canLoad = showChecker.shouldShowAd(key, true)

        if (!canLoad) {
            return
        }

        val initAdState = cacheRepository.resetAdState(key).first()
        val adId = initAdState?.adId ?: ""
        if (adId.isEmpty()) {
            AppLogHolder.logger.log( )
            adRepository.updateStatesMatching(adId, false)
            return
        }

        // 广告池存在
        if (adRepository.loadingFlags[adId] ==true) {
            AppLogHolder.logger.log( )
            return
        }


        if (key == "AppLaunch") {
            // The flag is set before load starts, so a call that arrives while loading returns
            // early.
            adRepository.loadingFlags[adId] = true
            val adLoadCallback = RewardedAdLoadListener(adRepository, adId, key)

            RewardedAd.load(adRepository.context, adId, adRepository.adManagerRequest, adLoadCallback)
        } else {
            adRepository.loadingFlags[adId] = true
            val adLoadCallback = InterstitialAdLoadListener(adRepository, adId, key)
            InterstitialAd.load(adRepository.context, adId, adRepository.adRequest, adLoadCallback)

        }


    }
}
