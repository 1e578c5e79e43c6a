/*
 * Records the outcome of one app-open ad load on the shared manager: a loaded ad gets the event
 * callback, then is stored with its load time in epoch milliseconds before isLoadingAd is cleared.
 */
package ads

import app.ads.AppOpenAdCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.talrevel.android.ad.MvpAppOpenManager
import java.util.Date

/** Keeps the loaded app-open ad, with its load time and its event callback. */
class AppOpenLoadListener(private val manager: MvpAppOpenManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        ad.fullScreenContentCallback = AppOpenAdCallback(manager)
        manager.appOpenAd = ad
        manager.loadTime = Date().time
        manager.isLoadingAd = false
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // On failure the previous ad and load time stay as they were.
        manager.isLoadingAd = false
    }
}
