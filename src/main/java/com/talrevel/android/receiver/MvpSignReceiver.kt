/*
 * Handles the sign-list alarm by running SignBroadcaster in the background. The broadcast is kept
 * alive until that work is done.
 */
package com.talrevel.android.receiver

import android.content.Context
import android.content.Intent
import app.adclick.NetworkHelper
import app.usersign.SignBroadcaster
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The sign alarm (RECEIVER_SIGN_LIST): fetches the sign list again, which home then shows. */
class MvpSignReceiver : Hilt_MvpSignReceiver() {
    lateinit var networkHelper: NetworkHelper

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base receiver injects fields such as networkHelper in its onReceive.
        super.onReceive(context, intent)
        if (intent.action != "RECEIVER_SIGN_LIST") return
        // goAsync keeps the broadcast alive after onReceive returns, until finish is called.
        val pending = goAsync()
        GlobalScope.launch {
            try {
                SignBroadcaster(context.applicationContext, this@MvpSignReceiver).run()
            } finally {
                // finish runs in finally, so the broadcast is released even if SignBroadcaster
                // throws.
                pending.finish()
            }
        }
    }
}
