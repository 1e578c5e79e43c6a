/*
 * One listener class serves many controls on the main screen, with clickId, fixed at construction,
 * choosing the action. Most ids open another screen and then call loadInterstitialAd. Any id
 * outside 0 to 8 logs a reward-button event to Facebook and Firebase and then loads a reward ad.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talrevel.android.presentation.flows.FlowActivity
import com.talrevel.android.presentation.grade.UserGradeActivity
import com.talrevel.android.presentation.home.MvpMainActivity
import com.talrevel.android.presentation.region.RegionActivity
import com.talrevel.android.presentation.set.HelpActivity
import com.talrevel.android.presentation.set.SetActivity
import com.talrevel.android.presentation.sign.SignActivity
import com.facebook.appevents.AppEventsLogger
import app.helpers.ObjectHelper
import common.VpnStatus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MainClickListener(
    val activity: MvpMainActivity,
    val clickId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The view argument is ignored, so the action depends on clickId alone.
        when (clickId) {
            0 -> {
                // This assumes binding is set, and the reward branch assumes firebaseAnalytics is
                // set; if either is null, the call throws.
                activity.binding!!.iconTwo.visibility = View.GONE
                ObjectHelper.getInstance(activity.applicationContext)
                    .putString("MVP_SP_KEY_FIRST_OPEN", "SP_KEY_FIRST_OPEN")
                activity.isFirstOpen = false
                activity.loadBannerAd()
            }

            1 -> {
                val status = VpnStatus.connectStatus
                // When connectStatus is anything other than 1 or 5, this click does nothing.
                if (status == 1 || status == 5) {
                    activity.startActivity(Intent(activity, RegionActivity::class.java))
                    activity.loadInterstitialAd()
                }
            }

            2 -> {
                activity.requestVpnPermission()
            }

            3 -> {
                activity.startActivity(Intent(activity, UserGradeActivity::class.java))
                activity.loadInterstitialAd()
            }

            4 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        FlowActivity::class.java
                    ).putExtra("from", true)
                )
                activity.loadInterstitialAd()
            }

            5 -> {
                activity.startActivity(Intent(activity, SignActivity::class.java))
                activity.loadInterstitialAd()
            }

            6 -> {
                // Ids 5 and 6 do the same thing.
                activity.startActivity(Intent(activity, SignActivity::class.java))
                activity.loadInterstitialAd()
            }

            7 -> {
                // Help is the only screen opened here without loading an interstitial.
                activity.startActivity(Intent(activity, HelpActivity::class.java))
            }

            8 -> {
                activity.startActivity(Intent(activity, SetActivity::class.java))
                activity.loadInterstitialAd()
            }

            else -> {
                AppEventsLogger.newLogger(activity).logEvent("reward_button_click")
                val bundle = Bundle()
                bundle.putString("reward_button_click", "reward_button_click")
                // The same event also goes to Firebase, with a bundle holding the event name.
                activity.firebaseAnalytics!!.logEvent("reward_button_click", bundle)

                // A new MainScope is made on each click and is not cancelled here, so the reward
                // ad load outlives this call.
                MainScope().launch {
                    loadRewardAd(activity)
                }
            }
        }
    }
}
