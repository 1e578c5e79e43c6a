/*
 * Routes one full-screen ad's lifecycle events either to the home interstitial's state listener
 * or, for the rewarded ad, to analytics on the TokenTaskListener's activity. kind picks the route
 * on every event, and any value other than 1 takes the rewarded path. Dismissal and show failure
 * first drop the ad reference from its holder, then notify.
 */
package com.talrevel.android.data.ad.admob

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.home.TokenTaskListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.talrevel.android.data.enums.MvpAdBehaviorEnum
import com.talrevel.android.data.enums.MvpAdFormatEnum
import com.talrevel.android.data.enums.MvpAdTypeEnum

/**
 * A full-screen ad's events. [kind] 1: home's interstitial ([holder] InterstitialAdManager,
 * [callback] its InterstitialStateListener); 2: the rewarded ad ([holder] RewardedAdHolder,
 * [callback] TokenTaskListener). Either way the ad is dropped once it is over.
 */
class AdContentCallback(private val kind: Int, private val holder: Any, private val callback: Any) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        if (kind == 1) (callback as InterstitialStateListener).onAdShown()
        else (callback as TokenTaskListener).activity.mvpAdPointUtils
            .sendAdPoint(MvpAdBehaviorEnum.SHOW_SUCCESS.state, MvpAdTypeEnum.REWARDED.type, null)
    }

    override fun onAdDismissedFullScreenContent() {
        // The ad is dropped before the listener runs, so the listener already sees no ad held.
        clear()
        if (kind == 1) (callback as InterstitialStateListener).onAdDismissed()
        else (callback as TokenTaskListener).activity.mvpAdNormalPointUtils
            .sendAdPointNormal(MvpAdFormatEnum.REWARDED.type, MvpAdTypeEnum.REWARDED.type, "onShowAdComplete")
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        clear()
        if (kind == 1) (callback as InterstitialStateListener).onAdShowFailed()
        else (callback as TokenTaskListener).activity.mvpAdNormalPointUtils
            .sendAdPointNormal(MvpAdFormatEnum.REWARDED.type, MvpAdTypeEnum.REWARDED.type, "onAdShowFailed")
    }

    override fun onAdClicked() {
        if (kind == 1) (callback as InterstitialStateListener).onAdClicked()
        else (callback as TokenTaskListener).activity.apply {
            // A rewarded click follows the same order as a native click: record it, broadcast
            // CAN_LOAD_AD, then send the CLICK point.
            mvpAdUtilsHelper.recordClick()
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("CAN_LOAD_AD"))
            mvpAdPointUtils.sendAdPoint(MvpAdBehaviorEnum.CLICK.state, MvpAdTypeEnum.REWARDED.type, null)
        }
    }

    /**
     * Clears whichever holder type was passed; a holder of any other type is left unchanged.
     */
    private fun clear() {
        if (holder is InterstitialAdManager) holder.ad = null
        if (holder is RewardedAdHolder) holder.rewardedAd = null
    }
}
