/*
 * Sends a local CAN_LOAD_AD broadcast through the application context, then runs done at once on
 * the calling thread without waiting for receivers.
 */
package app.adclick

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Asks every screen to load its ads again. */
object AdProviderManager {
    fun forceRefreshAllProviders(context: Context, extras: Map<String, String>, done: () -> Unit) {
        LocalBroadcastManager.getInstance(context.applicationContext).sendBroadcast(Intent("CAN_LOAD_AD"))
        done()
    }
}
