/*
 * Handles the result of a rewarded ad request. On success it logs, dismisses the loading dialog,
 * stores the ad in the holder and shows it at once. On failure it logs, dismisses the dialog and,
 * when a stored flag is set, requests the reward anyway. Both paths reach the activity's analytics
 * helpers and loading dialog through the listener, and both require that dialog to be non-null.
 */
package com.talrevel.android.data.ad.admob

import app.home.AdPointRewardRequester
import app.helpers.ObjectHelper
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.talrevel.android.data.enums.MvpAdBehaviorEnum
import com.talrevel.android.data.enums.MvpAdFormatEnum
import com.talrevel.android.data.enums.MvpAdTypeEnum
import app.home.TokenTaskListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RewardedLoadCallback(
    private val adHolder: RewardedAdHolder,
    private val adCallback: TokenTaskListener,
) : RewardedAdLoadCallback() {

    override fun onAdLoaded(ad: RewardedAd) {
        adCallback.activity.apply {
            mvpAdNormalPointUtils.sendAdPointNormal(
                MvpAdFormatEnum.REWARDED.type,
                MvpAdTypeEnum.REWARDED.type, "onAdLoadSuccess"
            )
            // The request-success event carries the rewarded unit id read from stored preferences.
            mvpAdPointUtils.sendAdPoint(
                MvpAdBehaviorEnum.REQ_SUCCESS.state, MvpAdTypeEnum.REWARDED.type,
                ObjectHelper.getInstance(applicationContext)
                    .getString("MVP_SP_KEY_REWARD_UNIT_ID")
            )

            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
            adHolder.rewardedAd = ad
            // The content callback is attached before show is called, both under the holder's
            // lock, so full-screen events from this display reach the callback and the holder.
            synchronized(adHolder) {
                ad.fullScreenContentCallback =
                    AdContentCallback(
                        2,
                        adHolder,
                        adCallback
                    )
                mvpAdNormalPointUtils.sendAdPointNormal(
                    MvpAdFormatEnum.REWARDED.type,
                    MvpAdTypeEnum.REWARDED.type, "onAdShow"
                )
                ad.show(adHolder.activity, RewardListener(adHolder, adCallback, 13))
            }
        }
    }

    override fun onAdFailedToLoad(e: LoadAdError) {
        adCallback.activity.apply {
            mvpAdNormalPointUtils.sendAdPointNormal(
                MvpAdFormatEnum.REWARDED.type,
                MvpAdTypeEnum.REWARDED.type, "onAdLoadFailed"
            )

            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
            if (ObjectHelper.getInstance(applicationContext)
                    .getBoolean("MVP_SP_KEY_IS_NO_REWARDED_REWARD")
            ) {
                // Each failure with the flag set starts a new main-thread scope for the reward
                // request, and that request keeps running after this callback returns.
                MainScope().launch { AdPointRewardRequester(this@apply).request() }
            }
        }
    }
}
