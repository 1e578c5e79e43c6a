/*
 * Robolectric tests of the grade screen. The level, progress and rewards it shows come from the
 * test server's user. A heartbeat that raises the grade must update this screen, the stored grade,
 * a reward dialog and home's reward text.
 */
package com.talrevel.android

import app.dialog.ConfirmDialog
import app.helpers.ObjectHelper
import com.talrevel.android.presentation.grade.UserGradeActivity
import com.talrevel.android.presentation.home.MvpMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import support.AppHarness
import support.AppTest
import util.MvpUtils

@RunWith(RobolectricTestRunner::class)
class GradeTest : AppTest() {
    private fun openGrade(home: MvpMainActivity): UserGradeActivity {
        home.binding.iconThree.performClick()
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == UserGradeActivity::class.java.name }
        val grade = Robolectric.buildActivity(UserGradeActivity::class.java, intent).setup().get()
        // maxFsCal being set marks the server's grade data as loaded.
        AppHarness.waitFor { grade.maxFsCal }
        AppHarness.pump()
        return grade
    }

    @Test
    fun theLevelAndProgressFromTheServerShow() {
        val home = AppHarness.startHome()
        // Grade 3 with 1700 MB used; the server is expected to report 200 MB of progress out of
        // 1500.
        user.grade = 3
        user.usedMb = 1700.0
        val grade = openGrade(home)

        assertEquals("V3", grade.binding!!.nextLevelText.text.toString())
        assertEquals("V4", grade.binding!!.contentText.text.toString())
        assertEquals(1500, grade.binding!!.progressBar.max)
        assertEquals(200, grade.binding!!.progressBar.progress)
        val texts = AppHarness.visibleTexts(grade.window.decorView)
        assertTrue(texts.contains(MvpUtils.format(200.0) + " / " + MvpUtils.format(1500.0)))
        // Each grade reward in GRADE_ADD must appear as a whole number of MB.
        assertTrue(AppServer.GRADE_ADD.all { texts.contains("${it.toLong()}MB") })
    }

    @Test
    fun aHeartbeatWithAHigherGradeUpdatesTheScreenAndHome() {
        val home = AppHarness.startHome()
        val grade = openGrade(home)
        assertEquals("V1", grade.binding!!.nextLevelText.text.toString())
        // Sets used data to the first grade threshold, so the next heartbeat raises the grade to
        // 2.
        user.usedMb = AppServer.GRADE_FS[0]

        AppHarness.connectWith(home)
        AppHarness.waitFor { home.binding.titleText.text.toString().takeIf { it == app.getString(R.string.home_005) } }
        // Prompts the heartbeat that carries the new grade.
        AppHarness.heartbeatDue()
        AppHarness.waitFor { grade.binding!!.nextLevelText.text.toString().takeIf { it == "V2" } }
        assertEquals(2, ObjectHelper.getInstance(app).getInt("MVP_SP_KEY_USER_GRADE"))
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals("AD +" + MvpUtils.flowFormatMb(AppServer.GRADE_ADD[1].toInt()), dialog.message)
        // The same reward in two formats; for example, 100 MB shows as "AD +100.00 MB" in the
        // dialog and "+100.00 MB" on home.
        assertEquals("+" + MvpUtils.flowFormatB((AppServer.GRADE_ADD[1] * 1024 * 1024).toLong()), home.binding.mainModel!!.rewardText)
    }
}
