/*
 * A TimerTask that refreshes both region list adapters on the UI thread.
 */
package com.talrevel.android.presentation.region

import java.util.TimerTask

/** Redraws the region lists, so ping results reach their signal icons. [kind] 1: both lists. */
class ScheduledTask(private val activity: RegionActivity, private val kind: Int) : TimerTask() {
    override fun run() {
        // A TimerTask runs on the timer's own thread, while adapters must be notified on the UI
        // thread.
        activity.runOnUiThread {
            activity.adapterArea.notifyDataSetChanged()
            activity.regionWebAdapter.notifyDataSetChanged()
        }
    }
}
