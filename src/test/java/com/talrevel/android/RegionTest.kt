/*
 * Drives the region picker from home under Robolectric against the test server. openPicker follows
 * home's click to the started intent and builds RegionActivity from it. pickOther taps the first
 * node whose wgNode differs from home's region. connectedTo waits for home to adopt that node and
 * reach connectStatus 5, then checks the name shown and the node/cert request. Two tests change
 * the shared server.nodes and restore them in finally.
 */
package com.talrevel.android

import android.view.View
import com.alibaba.fastjson.JSONObject
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.domain.entity.network.MvpNode
import com.talrevel.android.domain.entity.network.MvpPingRecord
import com.talrevel.android.presentation.home.MvpMainActivity
import com.talrevel.android.presentation.region.RegionActivity
import common.VpnStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppHarness
import support.AppTest

@RunWith(RobolectricTestRunner::class)
class RegionTest : AppTest() {
    /** Opens the picker from home's region bar and waits for its list. */
    private fun openPicker(home: MvpMainActivity): RegionActivity {
        home.binding.leftCard.performClick()
        // nextStartedActivity takes the oldest queued start off Robolectric's queue, so the click
        // must have started this picker and no earlier start may be left unread.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RegionActivity::class.java.name, intent.component!!.className)
        // setup() runs the picker through create, start and resume with home's intent, so its list
        // request starts here.
        return Robolectric.buildActivity(RegionActivity::class.java, intent).setup().get()
    }

    /** Taps a region other than home's; returns it. */
    private fun pickOther(home: MvpMainActivity, picker: RegionActivity): MvpNode {
        // The node list arrives after setup, so this pumps until mDataArea is non-empty.
        AppHarness.waitFor { picker.mDataArea.takeIf { it.isNotEmpty() } }
        // If every node matches home's region, position is -1 and the tap below finds no row, so
        // the server must offer at least two regions.
        val position = picker.mDataArea.indexOfFirst { (it as MvpNode).wgNode != home.region!!.vpnId }
        val list = picker.binding.lvNodeArea
        // performItemClick needs a row view, so one is built through the adapter for that
        // position.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        // Waiting for the picker to finish lets the pick reach home before the caller goes on.
        AppHarness.waitFor { picker.isFinishing.takeIf { it } }
        return picker.mDataArea[position] as MvpNode
    }

    private fun connectedTo(home: MvpMainActivity, node: MvpNode) {
        AppHarness.waitFor { home.region?.takeIf { it.vpnId == node.wgNode } }
        AppHarness.waitFor { VpnStatus.connectStatus.takeIf { it == 5 } }
        assertEquals(node.wgName, home.binding.valueOneText.text.toString())
        assertTrue(server.requests.any { it.startsWith("node/cert/${node.wgNode}") })
    }

    @Test
    fun pickingWhileDisconnectedConnectsThere() {
        val home = AppHarness.startHome()
        val node = pickOther(home, openPicker(home))
        // The pump lets the pick start its consent request before grantConsent looks for it.
        AppHarness.pump()
        AppHarness.grantConsent(home)
        AppHarness.startRequestedService()
        connectedTo(home, node)
    }

    @Test
    fun pickingWhileConnectedReconnectsThere() {
        val home = AppHarness.startHome()
        AppHarness.connectWith(home)
        AppHarness.waitFor { VpnStatus.connectStatus.takeIf { it == 5 } }
        val node = pickOther(home, openPicker(home))
        // Either status 11 or 1 is accepted before the new service start is answered.
        AppHarness.waitFor { VpnStatus.connectStatus.takeIf { it == 11 || it == 1 } }
        // The harness keeps the first service controller, so this second start command goes to the
        // same service.
        AppHarness.startRequestedService()
        connectedTo(home, node)
    }

    @Test
    fun anEmptyListShowsNoRegions() {
        val home = AppHarness.startHome()
        // The server lives for the whole run, so the nodes are copied and put back in finally even
        // when an assertion fails.
        val saved = ArrayList(server.nodes)
        server.nodes.clear()
        try {
            val picker = openPicker(home)
            // Waiting for the node/regions request, then 500 ms more, lets the empty answer reach
            // the picker.
            AppHarness.waitFor { server.requests.firstOrNull { it.startsWith("node/regions") } }
            AppHarness.pump(500)
            assertEquals(0, picker.binding.lvNodeArea.adapter.count)
            assertTrue(!picker.isFinishing)
        } finally {
            server.nodes.addAll(saved)
        }
    }

    @Test
    fun nodesWithNoIconOrPingTimeShowAndLeavingStopsThePings() {
        val home = AppHarness.startHome()
        val added = listOf(
            JSONObject().apply { put("wgNode", 105); put("wgHost", "127.0.0.15"); put("wgName", "Nowhere") },
            JSONObject().apply { put("wgNode", 203); put("wgHost", "127.0.0.15"); put("wgName", "Elsewhere"); put("groName", "Streaming") })
        server.nodes.addAll(added)
        // The shared host of both added nodes gets a ping record with only an expiry a minute
        // ahead and no ping time.
        MvpDataCenter.getInstance(app).putPingRecordMap("127.0.0.15", MvpPingRecord().apply { expireTime = System.currentTimeMillis() + 60_000 })
        try {
            home.binding.leftCard.performClick()
            val controller = Robolectric.buildActivity(RegionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            val picker = controller.get()
            AppHarness.waitFor { picker.mDataWeb.takeIf { it.size == 3 } }
            val list = picker.binding.lvNodeArea
            // Binding the last area row leaves adapterArea.binding on that row, which the two
            // assertions read.
            list.adapter.getView(picker.mDataArea.size - 1, null, list)
            assertNotNull(picker.adapterArea.binding!!.ivIcon.drawable)
            assertEquals(View.VISIBLE, picker.adapterArea.binding!!.ivSignal.visibility)
            val web = picker.regionWebAdapter
            // The web row at position 2 is created with its own view type and then bound, so that
            // row's binding code runs too.
            web.onBindViewHolder(web.onCreateViewHolder(picker.binding.rvList, web.getItemViewType(2)), 2)

            // Taking the picker down to destroy must shut its ping executor down.
            controller.pause().stop().destroy()
            assertTrue(picker.pingScheduler.executor!!.isShutdown)
        } finally {
            server.nodes.removeAll(added)
        }
    }
}
