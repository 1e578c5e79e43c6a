/*
 * Stores each ping result in MvpDataCenter, obtained through the application context and keyed by
 * the pinged host, whichever screen did the pinging.
 */
package app.ui

import android.content.Context
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.domain.entity.network.MvpPingRecord
import ping.PingScheduler

/**
 * Keeps each ping result in MvpDataCenter, where the region lists read their signal icons.
 * [kind] names the screen that pinged.
 */
class NodePingTask(private val context: Context, private val kind: Int) : PingScheduler.PingCallback {
    override fun onPinged(host: String, record: MvpPingRecord) {
        MvpDataCenter.getInstance(context.applicationContext).putPingRecordMap(host, record)
    }
}
