/*
 * Feeds broadcast intents into a coroutine channel, so a callback-driven receiver can supply a
 * flow.
 */
package com.talrevel.android.data.extension

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking

// Forwards every received broadcast intent into the flow's channel
class FlowReceiver(private val channel: SendChannel<Intent>) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // This call blocks the receiving thread while the channel buffer is full; if the channel
        // is closed, it returns a failed result that is ignored.
        channel.trySendBlocking(intent)
    }
}
