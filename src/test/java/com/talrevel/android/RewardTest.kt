/*
 * Checks home's reward button against the test server. claim taps bottomConstraint and waits for
 * the stored user flow to grow, returning the amount from before the tap. The expected gain is
 * rewardBytes, the server's first GRADE_ADD step in megabytes turned into bytes. Other tests fail
 * the ad load yet expect the reward through a server flag, fire the scheduled reward alarm to
 * refresh the count left, and start with a pending reward that a dialog announces.
 */
package com.talrevel.android

import android.app.AlarmManager
import android.content.Context
import app.dialog.ConfirmDialog
import com.alibaba.fastjson.JSONObject
import com.google.android.gms.ads.MobileAds
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.presentation.home.MvpMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import support.AppHarness
import support.AppTest
import util.MvpUtils

@RunWith(RobolectricTestRunner::class)
class RewardTest : AppTest() {
    /**
     * For example, a first step of 100 gives 100 × 1024 × 1024 = 104857600 bytes.
     */
    private val rewardBytes = (AppServer.GRADE_ADD[0] * 1024 * 1024).toLong()

    @Before
    fun alarms() {
        // Lets canScheduleExactAlarms report true, so the app's alarms show up in scheduledAlarms
        // for the alarm test.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    private fun claim(home: MvpMainActivity): Long {
        val before = MvpUserFlowHelper.getUserFlow(app)
        home.binding.bottomConstraint.performClick()
        // The wait needs a strict increase; a claim that adds nothing fails after the 20-second
        // limit.
        AppHarness.waitFor { MvpUserFlowHelper.getUserFlow(app).takeIf { it > before } }
        return before
    }

    @Test
    fun anEarnedRewardAddsTheServersAmountAndStartsTheCooldown() {
        val home = AppHarness.startHome()
        assertEquals("${AppServer.REWARDS_PER_DAY}", home.binding.mainModel!!.rewardCount)

        val before = claim(home)
        assertEquals(before + rewardBytes, MvpUserFlowHelper.getUserFlow(app))
        assertEquals(1, user.rewardsWatched)
        assertEquals("${AppServer.REWARDS_PER_DAY - 1}", home.binding.mainModel!!.rewardCount)
        // One second after the claim the text counts down in seconds and the button stays
        // disabled.
        AppHarness.pump(1_000)
        assertTrue(home.binding.mainModel!!.rewardText!!.trim().endsWith("S"))
        assertFalse(home.binding.bottomConstraint.isEnabled)

        // After 31 seconds more, 32 in all, the cooldown has ended and the text goes back to the
        // reward amount.
        AppHarness.pump(31_000)
        assertTrue(home.binding.bottomConstraint.isEnabled)
        assertEquals("+" + MvpUtils.flowFormatB(rewardBytes), home.binding.mainModel!!.rewardText)
    }

    @Test
    fun aRewardAdThatFailsToLoadStillRewardsWhenTheConfigSaysSo() {
        // Set before startHome so the app reads this setting when it starts.
        server.rewardWithoutAd = true
        val home = AppHarness.startHome()
        // Turned off only after home has started, so only ad loads from here on fail.
        MobileAds.fill = false

        val before = claim(home)
        assertEquals(before + rewardBytes, MvpUserFlowHelper.getUserFlow(app))
        assertTrue(server.requests.any { it.startsWith("point/ad") && it.contains("\"adWgPaType\":5") })
        assertEquals(1, user.rewardsWatched)
    }

    @Test
    fun theRewardAlarmRefreshesTheCount() {
        val home = AppHarness.startHome()
        user.rewardsWatched = 3
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // first throws when no scheduled alarm carries the RECEIVER_REWARD_CD action.
        val alarm = alarms.scheduledAlarms.first { shadowOf(it.operation).savedIntent.action == "RECEIVER_REWARD_CD" }

        // Sending the PendingIntent fires the alarm at once instead of waiting for its time.
        alarm.operation!!.send()
        AppHarness.waitFor { home.binding.mainModel!!.rewardCount?.takeIf { it == "${AppServer.REWARDS_PER_DAY - 3}" } }

        // The smallest count left over the sessions that give a cap; one without a cap is skipped.
        server.rewardSessions.add(JSONObject().apply { put("rdNum", 4); put("rdDo", 1) })
        server.rewardSessions.add(JSONObject().apply { put("rdDo", 1) })
        // The capped session allows 4 and has used 1, leaving 4 − 1 = 3.
        alarm.operation!!.send()
        AppHarness.waitFor { home.binding.mainModel!!.rewardCount?.takeIf { it == "3" } }
    }

    @Test
    fun aPendingRewardIsAddedAtStart() {
        // The empty key is the token every install logs in with here, so the pending 300 MB waits
        // for the very first login.
        server.users.getOrPut("") { AppServer.User() }.pendingMb += 300.0
        AppHarness.startHome()
        val dialog = AppHarness.waitFor { ShadowDialog.getLatestDialog() as? ConfirmDialog }
        assertEquals("+" + MvpUtils.format(300.0), dialog.message)
        // The balance is the starting allowance plus the 300 MB pending, both counted in bytes.
        assertEquals(((AppServer.START_MB + 300.0) * 1024 * 1024).toLong(), MvpUserFlowHelper.getUserFlow(app))
        assertTrue(user.pendingMb.isEmpty())
    }
}
