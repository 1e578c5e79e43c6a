/*
 * Passes the reward-countdown alarm on to home as an in-process local broadcast.
 */
package com.talrevel.android.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** The reward alarm (RECEIVER_REWARD_CD): asks home to refresh the rewards left. */
class RewardTimerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        if (intent.action != "RECEIVER_REWARD_CD") return
        // Only receivers registered with LocalBroadcastManager receive REWARD_HOME_UPDATE, not
        // system-wide receivers.
        LocalBroadcastManager.getInstance(context.applicationContext).sendBroadcast(Intent("REWARD_HOME_UPDATE"))
    }
}
