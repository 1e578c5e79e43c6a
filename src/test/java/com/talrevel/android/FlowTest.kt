/*
 * Robolectric tests of the data history screen. Each test opens it from home after crediting the
 * test user 15 records. The tests then check the paged list, the load-more and refresh paging, and
 * the type filter against what the server sent.
 */
package com.talrevel.android

import android.widget.ListView
import com.talrevel.android.presentation.flows.FlowActivity
import com.talrevel.android.domain.entity.network.FlowItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer
import support.AppHarness
import support.AppTest
import util.MvpUtils

@RunWith(RobolectricTestRunner::class)
class FlowTest : AppTest() {
    /** Opens the history from home with 12 sign-in records and 3 draw records, the draws newest. */
    private fun openFlow(): FlowActivity {
        val home = AppHarness.startHome()
        repeat(12) { user.credit(it + 1.0, AppServer.KIND_SIGN) }
        // Draws are credited last, as 100, 101 and 102 MB, so 102 is the newest record and heads
        // the list.
        repeat(3) { user.credit(100.0 + it, AppServer.KIND_DRAW) }
        home.binding.topConstraint.performClick()
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == FlowActivity::class.java.name }
        val flow = Robolectric.buildActivity(FlowActivity::class.java, intent).setup().get()
        // With 15 records, the first page comes back full.
        AppHarness.waitFor { flow.adapterItems.takeIf { it.size == flow.pageSize } }
        AppHarness.pump()
        return flow
    }

    private fun amounts(flow: FlowActivity) = flow.adapterItems.map { (it as FlowItem).flowStr }

    @Test
    fun theFirstPageAndTheSummaryShow() {
        val flow = openFlow()
        val texts = AppHarness.visibleTexts(flow.window.decorView)
        // The summary shows the total of remaining and used megabytes.
        assertTrue(texts.contains(MvpUtils.format(user.leftMb + user.usedMb)))
        assertEquals("+" + MvpUtils.format(102.0), amounts(flow).first())
        assertEquals(flow.pageSize, flow.findViewById<ListView>(R.id.recyclerFlow).adapter.count)
    }

    @Test
    fun loadMoreAppendsTheNextPageAndRefreshStartsOver() {
        val flow = openFlow()
        flow.binding!!.refreshLayout.autoLoadMore()
        AppHarness.waitFor { flow.adapterItems.takeIf { it.size > flow.pageSize } }
        AppHarness.pump(1_000)
        // Every record, newest first, each prefixed with "+"; after load more, the list must hold
        // all of them.
        val history = user.history.asReversed().map { "+" + MvpUtils.format(it.rwFs) }
        assertEquals(history, amounts(flow))

        flow.binding!!.refreshLayout.autoRefresh()
        AppHarness.waitFor { flow.adapterItems.takeIf { it.size == flow.pageSize } }
        AppHarness.pump(1_000)
        // Refresh drops the appended page, returning to the first page's items and page index 1.
        assertEquals(history.take(flow.pageSize), amounts(flow))
        assertEquals(1, flow.pageIndex)
    }

    @Test
    fun theFilterShowsOnlyThePickedRecords() {
        val flow = openFlow()
        flow.binding!!.titleText.performClick()
        val list = flow.popupWindow!!.contentView.findViewById<ListView>(R.id.pop)
        // Row 2 of the filter popup picks draw records, and its click sends a flow/list request
        // with listType 2.
        list.adapter.getView(2, null, list).performClick()
        AppHarness.waitFor { flow.adapterItems.takeIf { it.size == 3 } }
        AppHarness.pump()
        assertEquals(listOf(102.0, 101.0, 100.0).map { "+" + MvpUtils.format(it) }, amounts(flow))
        // Some visible text must read flow_010 once the filter is applied.
        assertTrue(AppHarness.visibleTexts(flow.window.decorView).contains(app.getString(R.string.flow_010)))
        assertTrue(server.requests.any { it.startsWith("flow/list") && it.contains("\"listType\":2") })
    }
}
