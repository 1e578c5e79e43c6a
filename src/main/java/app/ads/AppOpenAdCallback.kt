/*
 * Reacts to each stage of showing an app-open ad held by an MvpAppOpenManager by reporting it and
 * sending local broadcasts to the rest of the app. Dismissal and show failure both clear the
 * manager's ad and the static isShowingAd flag first. Both then broadcast OPEN_SHOW_COMPLETE, so
 * listeners get one completion signal however the ad ends. A successful show broadcasts OPEN_SHOW
 * instead. All reporting and broadcasting runs only when the manager has an analyticsTracker,
 * whose application supplies the reporting managers and the context.
 */
package app.ads

import android.content.Intent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.talrevel.android.ad.MvpAppOpenManager
import com.talrevel.android.data.enums.MvpAdBehaviorEnum
import com.talrevel.android.data.enums.MvpAdFormatEnum
import com.talrevel.android.data.enums.MvpAdTypeEnum
import app.di.LoadAdLambda
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class AppOpenAdCallback(
    val appOpenManager: MvpAppOpenManager
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        // With no tracker, a click is neither reported nor followed by the ad load below.
        appOpenManager.analyticsTracker?.let { tracker ->
            val mvpApp = tracker.application
            mvpApp.adPointNormalManager.sendAdPointNormal(
                MvpAdFormatEnum.OPEN.type,
                MvpAdTypeEnum.OPEN.type,
                "onAdClicked"
            )
            mvpApp.adPointManager.sendAdPoint(
                MvpAdBehaviorEnum.CLICK.state,
                MvpAdTypeEnum.OPEN.type,
                null
            )
            // The load runs in GlobalScope, so it is not cancelled with any screen and keeps
            // running after this callback returns.
            GlobalScope.launch {
                LoadAdLambda(mvpApp)()
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        // These resets come before the tracker check, so they happen even when no tracker is set.
        appOpenManager.appOpenAd = null
        MvpAppOpenManager.isShowingAd = false
        appOpenManager.analyticsTracker?.let { tracker ->
            val mvpApp = tracker.application
            mvpApp.adPointNormalManager.sendAdPointNormal(
                MvpAdFormatEnum.OPEN.type,
                MvpAdTypeEnum.OPEN.type,
                "onShowAdComplete"
            )
            // 发送已显示广播
            LocalBroadcastManager.getInstance(mvpApp.applicationContext).sendBroadcast(
                Intent("OPEN_SHOW_COMPLETE")
            )
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        appOpenManager.appOpenAd = null
        MvpAppOpenManager.isShowingAd = false
        appOpenManager.analyticsTracker?.let { tracker ->
            val mvpApp = tracker.application
            mvpApp.adPointNormalManager.sendAdPointNormal(
                MvpAdFormatEnum.OPEN.type,
                MvpAdTypeEnum.OPEN.type,
                "onAdShowFailed"
            )
            // 发送已显示广播
            LocalBroadcastManager.getInstance(mvpApp.applicationContext).sendBroadcast(
                Intent("OPEN_SHOW_COMPLETE")
            )
        }
    }

    override fun onAdShowedFullScreenContent() {
        appOpenManager.analyticsTracker?.let { tracker ->
            val mvpApp = tracker.application
            mvpApp.adPointNormalManager.sendAdPointNormal(
                MvpAdFormatEnum.OPEN.type,
                MvpAdTypeEnum.OPEN.type,
                "onAdShowSuccess"
            )
            mvpApp.adPointManager.sendAdPoint(
                MvpAdBehaviorEnum.SHOW_SUCCESS.state,
                MvpAdTypeEnum.OPEN.type,
                null
            )
            LocalBroadcastManager.getInstance(mvpApp.applicationContext).sendBroadcast(
                Intent("OPEN_SHOW")
            )
        }
    }
}
