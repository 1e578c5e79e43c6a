/*
 * Reports banner ad events to the analytics helpers of the activity reached through the callback
 * object. Load success, load failure, impression and click each send a named event, and
 * impressions and clicks also send a behaviour event. A click first records itself and broadcasts
 * CAN_LOAD_AD locally. The open, close and swipe callbacks only defer to the base listener.
 */
package com.talrevel.android.data.ad.admob

import android.content.Intent
import app.home.TokenTaskListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.talrevel.android.data.enums.MvpAdBehaviorEnum
import com.talrevel.android.data.enums.MvpAdFormatEnum
import com.talrevel.android.data.enums.MvpAdTypeEnum
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Every reporting method casts the callback object to TokenTaskListener, so an object of any other
 * type makes those methods throw ClassCastException.
 */
class BannerAdListener(private val bannerAdCallBack: AdPlacementMarker) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        (bannerAdCallBack as TokenTaskListener).activity.apply {
            mvpAdNormalPointUtils.sendAdPointNormal(
                MvpAdFormatEnum.BANNER.type,
                MvpAdTypeEnum.BANNER.type, "onAdLoadSuccess"
            )
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // A failure only logs the named event; the details in loadAdError are not passed on.
        super.onAdFailedToLoad(loadAdError)
        (bannerAdCallBack as TokenTaskListener).activity.apply {
            mvpAdNormalPointUtils.sendAdPointNormal(
                MvpAdFormatEnum.BANNER.type,
                MvpAdTypeEnum.BANNER.type, "onAdLoadFailed"
            )
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        (bannerAdCallBack as TokenTaskListener).activity.apply {
            // An impression is reported twice: once as a show-success behaviour with no unit id,
            // and once as a named normal event.
            mvpAdPointUtils.sendAdPoint(
                MvpAdBehaviorEnum.SHOW_SUCCESS.state, MvpAdTypeEnum.BANNER.type, null
            )
            mvpAdNormalPointUtils.sendAdPointNormal(
                MvpAdFormatEnum.BANNER.type,
                MvpAdTypeEnum.BANNER.type, "onAdShowSuccess"
            )
        }
    }

    override fun onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        (bannerAdCallBack as TokenTaskListener).activity.apply {
            // The click is counted before CAN_LOAD_AD goes out, so whatever the broadcast
            // triggers sees the new count.
            mvpAdUtilsHelper.recordClick()
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("CAN_LOAD_AD"))

            mvpAdPointUtils.sendAdPoint(
                MvpAdBehaviorEnum.CLICK.state, MvpAdTypeEnum.BANNER.type, null
            )
            mvpAdNormalPointUtils.sendAdPointNormal(
                MvpAdFormatEnum.BANNER.type,
                MvpAdTypeEnum.BANNER.type, "onAdClicked"
            )
        }
    }
}
