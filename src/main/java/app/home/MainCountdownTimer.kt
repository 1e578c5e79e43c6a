/*
 * Drives three timed behaviours of the main activity from one CountDownTimer that ticks every
 * second, with the mode choosing the behaviour. Each mode stops the activity-held timer it belongs
 * to by cancelling it. Modes other than 0 also set that field to null, so a later check sees no
 * running timer. The connection-check mode also rewrites the shared VpnStatus.connectStatus when
 * it finishes.
 */
package app.home

import android.os.CountDownTimer
import android.view.View
import com.talrevel.android.presentation.home.MvpMainActivity
import common.VpnStatus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// mode 0: reward cooldown, 1: readiness polling, otherwise: connection check
class MainCountdownTimer(
    private val activity: MvpMainActivity,
    millisInFuture: Long,
    private val mode: Int
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        if (mode == 0) {
            activity.rewardCountdown?.cancel()
            activity.updateRewardButton("", false)
            return
        }
        if (mode == 1) {
            val timer = activity.adCooldownTimer
            if (timer != null) {
                timer.cancel()
                activity.adCooldownTimer = null
            }
            return
        }
        val connectTimer = activity.homeTimer
        if (connectTimer != null) {
            connectTimer.cancel()
            activity.homeTimer = null
        }
        activity.showDisconnectedState()
        // Status 4 becomes 10 and starts a disconnect on a new main scope; any other status
        // becomes 1 instead.
        if (VpnStatus.connectStatus == 4) {
            VpnStatus.connectStatus = 10
            MainScope().launch {
                disconnectTunnel(activity)
            }
            return
        }
        VpnStatus.connectStatus = 1
    }

    override fun onTick(millisUntilFinished: Long) {
        if (mode == 0) {
            // Shows whole seconds left, truncated: 12,800 ms displays as " 12 S".
            val text = " " + (millisUntilFinished / 1000).toInt() + " S"
            activity.updateRewardButton(text, true)
            return
        }
        if (mode == 1) {
            // Once an ad click is allowed, the banner is loaded and shown and this polling timer
            // stops itself; until then, the banner frame stays hidden.
            if (activity.mvpAdUtilsHelper.canClick()) {
                activity.loadBannerAd()
                activity.binding.frameLayout.visibility = View.VISIBLE
                val timer = activity.adCooldownTimer
                if (timer != null) {
                    timer.cancel()
                    activity.adCooldownTimer = null
                }
            } else {
                activity.binding.frameLayout.visibility = View.GONE
            }
            return
        }
        val status = VpnStatus.connectStatus
        // Statuses 1 and 5 end the connection check early by cancelling homeTimer and setting it
        // to null before onFinish would run.
        if (status == 1 || status == 5) {
            val timer = activity.homeTimer
            if (timer != null) {
                timer.cancel()
                activity.homeTimer = null
            }
        }
    }
}
