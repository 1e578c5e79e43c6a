/*
 * Robolectric tests of the lucky draw. The draw screen is reached the way a user reaches it, from
 * home through sign-in. Results are checked against the server's prize table, the stored allowance
 * and the draws left.
 */
package com.talrevel.android

import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.presentation.sign.GiftActivity
import com.talrevel.android.presentation.sign.SignActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer
import support.AppHarness
import support.AppTest

@RunWith(RobolectricTestRunner::class)
class GiftTest : AppTest() {
    /** Opens the draw from the sign-in screen, as the user does, and waits for the four prizes. */
    private fun openGift(): GiftActivity {
        val home = AppHarness.startHome()
        home.binding.valueFiveText.performClick()
        val sign = Robolectric.buildActivity(SignActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        sign.findViewById<android.view.View>(R.id.ll_gift).performClick()
        val gift = Robolectric.buildActivity(GiftActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The four prizes arriving in map means the screen has its prize data.
        AppHarness.waitFor { gift.map.takeIf { it.size == 4 } }
        AppHarness.pump()
        return gift
    }

    @Test
    fun aDrawAddsTheWonAmountAndStopsOnTheDrawnCell() {
        val gift = openGift()
        // Prize texts in cell order: top left, top right, bottom left, bottom right.
        assertEquals(listOf("50MB", "100MB", "500MB", "200MB"),
            listOf(gift.binding.leftTopLayout, gift.binding.rightTopLayout, gift.binding.leftBottomLayout, gift.binding.rightBottomLayout)
                .map { AppHarness.visibleTexts(it).single() })
        val before = MvpUserFlowHelper.getUserFlow(app)

        gift.binding.startButton.performClick()
        // wonPosition is 1-based, so poi 3 means GIFT_MB[2] and layoutViews[2].
        val poi = AppHarness.waitFor { gift.wonPosition }
        // Uses a longer wait limit, since the dialog shows only after the draw has stopped on its
        // cell.
        val dialog = AppHarness.waitFor(30_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val won = AppServer.GIFT_MB[poi - 1]
        assertTrue(AppHarness.visibleTexts(dialog.window!!.decorView).contains("+${won.toInt()}MB"))
        // Adds the won megabytes in bytes: 100 MB adds 104,857,600.
        assertEquals(before + (won * 1024 * 1024).toLong(), MvpUserFlowHelper.getUserFlow(app))
        val lit = gift.layoutViews[poi - 1].background.constantState
        // Only the drawn cell keeps the lit background; every other cell's drawable state must
        // differ.
        gift.layoutViews.filterIndexed { i, _ -> i != poi - 1 }.forEach { assertNotEquals(lit, it.background.constantState) }
        assertEquals(AppServer.DRAWS_PER_DAY - 1, user.drawsLeft)
    }

    @Test
    fun aRefusedDrawAddsNothing() {
        val gift = openGift()
        // Set after the screen loads, so the refusal comes from the draw request itself.
        user.drawsLeft = 0
        val before = MvpUserFlowHelper.getUserFlow(app)

        gift.binding.startButton.performClick()
        AppHarness.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.toast_005) } }
        AppHarness.waitFor { gift.binding.startButton.text.toString().takeIf { it == app.getString(R.string.gift_003) } }
        // Gives any late credit time to land before checking that nothing changed.
        AppHarness.pump(2_000)
        assertEquals(before, MvpUserFlowHelper.getUserFlow(app))
        assertEquals(null, gift.wonPosition)
    }
}
