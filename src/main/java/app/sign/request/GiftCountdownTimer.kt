/*
 * Drives two timed flows from one CountDownTimer subclass, with the constructor choosing which
 * one. On the gift page, each tick moves a highlight across cells 0 to 3, and each finish reads
 * MIN_COUNT to start another full pass, play a shorter last pass, stop after a failure or show the
 * reward. On the splash page, the timer runs 15 s at one tick per second, broadcasts during the
 * first 8 ticks and then times out to the main screen if no ad has taken over. If the whole 15 s
 * passes, onFinish reports a login failure.
 */
package app.sign.request

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import app.dialog.ConfirmDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talrevel.android.R
import com.talrevel.android.data.enums.MvpAccessBehaviorEnum
import com.talrevel.android.data.enums.MvpStartTargetEnum
import com.talrevel.android.presentation.sign.GiftActivity
import com.talrevel.android.presentation.splash.SplashActivity

// 按 type 区分：0 礼物页，1 启动页
class GiftCountdownTimer : CountDownTimer {
    /**
     * 0 means target is a GiftActivity and 1 means a SplashActivity; the casts in onTick and
     * onFinish depend on this pairing.
     */
    val type: Int
    val target: Any

    // 礼物格子逐格高亮定时器
    constructor(activity: GiftActivity, millisInFuture: Long, countDownInterval: Long) : super(millisInFuture, countDownInterval) {
        this.target = activity
        type = 0
        // Resetting here makes each new pass start again from the first cell.
        activity.selectedIndex = 0
    }

    // 启动页15秒倒计时定时器
    constructor(activity: SplashActivity) : super(15000, 1000) {
        this.target = activity
        type = 1
    }

    override fun onTick(millisUntilFinished: Long) {
        when (type) {
            0 -> (target as GiftActivity).apply {
                // For example, selectedIndex 1 clears cell 0 and lights cell 1, and selectedIndex
                // 4 only clears cell 3.
                if (selectedIndex > 0) {
                    updateLayoutBackground(selectedIndex - 1, false)
                }
                if (selectedIndex < 4) {
                    updateLayoutBackground(selectedIndex, true)
                }
                selectedIndex += 1
            }

            1 -> (target as SplashActivity).apply {
                // startTime counts the seconds elapsed, since this timer ticks once per second.
                startTime += 1
                // Cancelling first stops any later tick from reporting or navigating a second
                // time.
                if (adState == 0 && canNavigate && startTime > 8) {
                    cancelSplashTimer()
                    mvpAccessPointUtils.sendAccessRequest(
                        MvpAccessBehaviorEnum.START_DOT.type,
                        null,
                        MvpStartTargetEnum.MVP_TIME_OUT.type,
                        "start",
                        startTime.toInt()
                    )
                    goToMainOnce()
                }

                // The two conditions differ only in startTime, so at most one of them fires on
                // each tick.
                if (adState == 0 && canNavigate && startTime <= 8) {
                    val openIntent = Intent("OPEN_TO_SHOW")
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(openIntent)
                }
            }
        }
    }

    override fun onFinish() {
        when (type) {
            0 -> {
                (target as GiftActivity).apply {
                    when {
                        // 正常逐格播放逻辑
                        MIN_COUNT == 5 -> {
                            // Cell 3 is the last cell onTick can light, so it is cleared before
                            // the next pass starts.
                            updateLayoutBackground(3, false)
                            GiftCountdownTimer(this, (MAX_COUNT * 5).toLong(), MAX_COUNT.toLong()).start()
                        }
                        // 播放中间过程
                        MIN_COUNT in 1..4 -> {
                            updateLayoutBackground(3, false)
                            // For example, MIN_COUNT 2 with MAX_COUNT 100 gives a 200 ms pass.
                            // Setting MIN_COUNT to 0 right after start means the new timer's
                            // onFinish falls through to the reward branch.
                            GiftCountdownTimer(this, (MIN_COUNT * MAX_COUNT).toLong(), MAX_COUNT.toLong()).start()
                            MIN_COUNT = 0
                        }
                        // 播放领取失败
                        MIN_COUNT < 0 -> {
                            updateLayoutBackground(3, false)
                        }
                        else -> {
                            // This branch is reached when MIN_COUNT is 0 after the last pass. It
                            // is also reached if MIN_COUNT is above 5.
                            ConfirmDialog(this).apply {
                                setCancelable(false)
                                iconRes = R.mipmap.icon_reward
                                // wonPosition is a 1-based position into pendingItems, set by
                                // claimGift before this branch is reached.
                                message = "+${pendingItems[wonPosition!! - 1].note}"
                                setOptions(getString(R.string.dialog_001)) { dismiss() }
                                show()
                            }
                            binding.startButton.setText(R.string.gift_003)
                        }
                    }
                }
            }

            1 -> {
                (target as SplashActivity).apply {
                    // This runs when the full 15 s elapse without the early exit in onTick.
                    cancelSplashTimer()
                    // adState 0 is the only state in which timing out counts as a failure here;
                    // other states only cancel.
                    if (adState == 0) {
                        mvpAccessPointUtils.sendAccessRequest(
                            MvpAccessBehaviorEnum.START_DOT.type,
                            null,
                            MvpStartTargetEnum.MVP_TIME_OUT.type,
                            "start",
                            startTime.toInt()
                        )

                        val analyticsData = Bundle().apply {
                            putString("LOGIN_FAIL2", "LOGIN_FAIL2")
                        }
                        analytics.logEvent("LOGIN_FAIL2", analyticsData)

                        showErrorDialog("")
                    }
                }
            }
        }
    }
}
