/*
 * Starts a rewarded ad attempt from the main activity. It stores a new random reward unit id,
 * spends one reward from the data center, shows the loading dialog and refreshes the displayed
 * count. It then starts the mode-0 cooldown timer, reports the click, and loads a rewarded ad
 * whose result reaches a token listener.
 */
package app.home

import util.MvpUtils

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.talrevel.android.data.ad.admob.RewardedLoadCallback
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.data.enums.MvpAccessBehaviorEnum
import com.talrevel.android.data.enums.MvpAdFormatEnum
import com.talrevel.android.data.enums.MvpAdTypeEnum
import com.talrevel.android.data.enums.MvpDotTargetEnum
import com.talrevel.android.presentation.home.MvpMainActivity
import app.helpers.ObjectHelper

fun loadRewardAd(activity: MvpMainActivity) {
    val unitId = "reward" + MvpUtils.randomString(12)

    ObjectHelper.getInstance(activity.applicationContext)
        .putString("MVP_SP_KEY_REWARD_UNIT_ID", unitId)
    MvpDataCenter.getInstance(activity.applicationContext)
        .mvpRewardCount = MvpDataCenter.getInstance(activity.applicationContext).mvpRewardCount!!
        .toInt() - 1
    activity.loadingDialog!!.show()
    activity.homeModel.rewardCount =
        "" + MvpDataCenter.getInstance(activity.applicationContext).mvpRewardCount
    activity.homeModel.notifyPropertyChanged(11)
    // The cooldown is stored in seconds with 40 as the default, so an unset value gives a 40,000
    // ms timer.
    val cooldownMs = ObjectHelper.getInstance(activity.applicationContext)
        .getLongWithDefault(40, "MVP_SP_KEY_REWARD_CD") * 1000

    activity.rewardCountdown = MainCountdownTimer(activity, cooldownMs, 0)
    activity.rewardCountdown!!.start()
    activity.mvpAccessPointUtils.sendAccessRequest(
        MvpAccessBehaviorEnum.VIEW.type, null,
        MvpDotTargetEnum.MVP_CLICK.type, "reward_click", null
    )
    val holder = activity.rewardedAdHolder
    val listener = TokenTaskListener(activity)
    // Building the request, logging the load point and starting the load all happen while holding
    // the holder's lock.
    synchronized(holder) {
        val request = AdRequest.Builder().build()
        activity.mvpAdNormalPointUtils.sendAdPointNormal(
            MvpAdFormatEnum.REWARDED.type,
            MvpAdTypeEnum.REWARDED.type,
            "onAdLoad"
        )
        RewardedAd.load(
            holder.activity,
            "ca-app-pub-0000000000000000/0000000000",
            request,
            RewardedLoadCallback(holder, listener)
        )
    }
}
