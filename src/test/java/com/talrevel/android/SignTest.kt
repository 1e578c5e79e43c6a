/*
 * Tests the daily sign-in grid reached from home's valueFiveText. openSign builds SignActivity
 * from the started intent and waits until its map holds all seven days, keyed by the day number as
 * text. Signing today adds that day's SIGN_MB to the stored flow and updates both the grid and
 * home's "n / 7" counter. A second tap on the same day is refused with a toast, and firing the
 * sign alarm refetches sign/list.
 */
package com.talrevel.android

import android.app.AlarmManager
import android.content.Context
import android.view.View
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.presentation.home.MvpMainActivity
import com.talrevel.android.presentation.sign.SignActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowToast
import server.AppServer
import support.AppHarness
import support.AppTest

@RunWith(RobolectricTestRunner::class)
class SignTest : AppTest() {
    @Before
    fun alarms() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    private fun openSign(home: MvpMainActivity): SignActivity {
        home.binding.valueFiveText.performClick()
        val intent = shadowOf(app).nextStartedActivity
        val sign = Robolectric.buildActivity(SignActivity::class.java, intent).setup().get()
        AppHarness.waitFor { sign.map.takeIf { it.size == 7 } }
        return sign
    }

    /**
     * Finds ll_day1 to ll_day7 by name at run time, so day must be 1 to 7.
     */
    private fun dayView(sign: SignActivity, day: Int): View =
        sign.findViewById(sign.resources.getIdentifier("ll_day$day", "id", sign.packageName))

    @Test
    fun signingTodayAddsItsDataAndUpdatesGridAndHome() {
        val home = AppHarness.startHome()
        val sign = openSign(home)
        val today = user.today()
        val before = MvpUserFlowHelper.getUserFlow(app)

        dayView(sign, today).performClick()
        AppHarness.waitFor { sign.map["$today"]?.takeIf { it.isSigned } }
        // Gives home time to take in the new sign count.
        AppHarness.pump(300)
        // Days count from 1, so day 3 gives SIGN_MB[2] megabytes times 1048576 bytes.
        val added = (AppServer.SIGN_MB[today - 1] * 1024 * 1024).toLong()
        assertEquals(before + added, MvpUserFlowHelper.getUserFlow(app))
        assertEquals("1 / 7", home.binding.valueFiveText.text.toString())
        assertTrue(AppHarness.visibleTexts(sign.window.decorView).contains(app.getString(R.string.sign_002)))
    }

    @Test
    fun signingTheSameDayAgainIsRefused() {
        val home = AppHarness.startHome()
        val sign = openSign(home)
        val today = user.today()
        dayView(sign, today).performClick()
        AppHarness.waitFor { sign.map["$today"]?.takeIf { it.isSigned } }
        val after = MvpUserFlowHelper.getUserFlow(app)

        dayView(sign, today).performClick()
        // The refusal shows only as the toast_003 text; the flow and the server's sign list stay
        // unchanged.
        AppHarness.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.toast_003) } }
        assertEquals(after, MvpUserFlowHelper.getUserFlow(app))
        assertEquals(1, user.signed.size)
    }

    @Test
    fun theSignAlarmRefreshesTheList() {
        val home = AppHarness.startHome()
        // Marked signed on the server alone, so only the alarm's refresh can make home show 1 / 7.
        user.signed += user.today()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = alarms.scheduledAlarms.first { shadowOf(it.operation).savedIntent.action == "RECEIVER_SIGN_LIST" }

        alarm.operation!!.send()
        AppHarness.waitFor { home.binding.valueFiveText.text.toString().takeIf { it == "1 / 7" } }
        // The refresh must come from a new sign/list request.
        assertTrue(server.requests.any { it.startsWith("sign/list") })
    }
}
