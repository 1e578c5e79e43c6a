/*
 * Turns each interstitial event into an ad-point report through the activity's normal-point
 * utilities, always tagged with the interstitial format and type. It also keeps the shared show-ad
 * flag in step: the flag is set before a show and cleared when the show fails or ends.
 */
package homeui

import com.talrevel.android.data.ad.admob.InterstitialStateListener
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.data.enums.MvpAdFormatEnum
import com.talrevel.android.data.enums.MvpAdTypeEnum
import com.talrevel.android.presentation.home.MvpMainActivity

/**
 * Reports home's interstitial: [kind] 0 while it loads, 1 while it shows. While it shows, no
 * app-open ad is shown (MvpDataCenter.mvpIsShowAd).
 */
class AdLoadingCallback(private val activity: MvpMainActivity, private val kind: Int) : InterstitialStateListener {
    private fun report(event: String) =
        activity.mvpAdNormalPointUtils.sendAdPointNormal(MvpAdFormatEnum.INTERSTITIAL.type, MvpAdTypeEnum.INTERSTITIAL.type, event)

    /**
     * Not part of the listener, so whoever shows the ad must call it first; onAdShown does not set
     * the flag.
     */
    fun onShowAd() {
        MvpDataCenter.getInstance(activity).setMvpIsShowAd(true)
        report("onAdShow")
    }

    override fun onAdLoadStarted() = report("onAdLoad")

    override fun onAdLoadSucceeded() = report("onAdLoadSuccess")

    override fun onAdLoadFailed() = report("onAdLoadFailed")

    override fun onAdShown() = report("onAdShowSuccess")

    override fun onAdShowFailed() {
        MvpDataCenter.getInstance(activity).setMvpIsShowAd(false)
        report("onAdShowFailed")
    }

    override fun onAdDismissed() {
        MvpDataCenter.getInstance(activity).setMvpIsShowAd(false)
        report("onShowAdComplete")
        // Loads the next interstitial at once, so one is ready for the following show.
        activity.loadInterstitialAd()
    }

    override fun onAdClicked() {
        activity.mvpAdUtilsHelper.recordClick()
        report("onAdClicked")
    }
}
