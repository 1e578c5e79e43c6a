/*
 * Reacts to the user earning a rewarded-ad reward by launching the reward-point report on the main
 * thread. The report runs on the callback's activity.
 */
package com.talrevel.android.data.ad.admob

import app.home.TokenTaskListener
import app.home.rewardAdPointCoroutine
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The rewarded ad was watched: report it as effective; the server's answer grants the data.
 * [kind] names the placement (13 home's reward button).
 */
class RewardListener(private val holder: RewardedAdHolder, private val callback: TokenTaskListener, private val kind: Int) :
    OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        // Each reward starts its own main-scope coroutine. The RewardItem's type and amount are
        // never read, so what is granted depends only on the report.
        MainScope().launch { callback.activity.rewardAdPointCoroutine() }
    }
}
