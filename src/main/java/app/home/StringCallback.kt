/*
 * Forwards a report reply unchanged as the jsonData extra of a local MVP_SP_KEY_VPN_HEART
 * broadcast, sent through the application context so receivers get it on the main thread.
 */
package app.home

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Takes the server's answer to a usage report, which carries the user's level like a heartbeat's,
 * to home as a heartbeat. [mode]: 0 reported by home, 1 by the VPN service.
 */
class StringCallback(private val context: Context, private val mode: Int) {
    fun onSuccess(resp: String) {
        LocalBroadcastManager.getInstance(context.applicationContext)
            .sendBroadcast(Intent("MVP_SP_KEY_VPN_HEART").putExtra("jsonData", resp))
    }
}
