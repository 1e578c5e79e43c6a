/*
 * Robolectric tests of home's ads: they tap through the real screens, then check the visible
 * result and the reports the test server has recorded.
 */
package com.talrevel.android

import android.view.View
import android.view.ViewGroup
import com.google.firebase.messaging.FirebaseMessaging
import com.talrevel.android.presentation.home.MvpMainActivity
import com.talrevel.android.presentation.set.HelpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppHarness
import support.AppTest

@RunWith(RobolectricTestRunner::class)
class AdsTest : AppTest() {
    /** Home past its first-open tour, with the banner loaded. */
    private fun homeWithBanner(): MvpMainActivity {
        val home = AppHarness.startHome()
        home.binding.iconTwo.performClick()
        // Waits until the banner view exists and holds at least one child, meaning an ad was
        // placed in it.
        AppHarness.waitFor { home.bannerAdView?.takeIf { it.childCount > 0 } }
        return home
    }

    private fun helpAdCount(home: MvpMainActivity): Int {
        home.binding.iconSeven.performClick()
        // Drains started intents until one targets HelpActivity. Earlier intents are discarded,
        // and if none matches, first throws once the sequence ends at null.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == HelpActivity::class.java.name }
        val help = Robolectric.buildActivity(HelpActivity::class.java, intent).setup().get()
        AppHarness.pump(300)
        // Zero means the help screen placed no ad in its slot.
        return help.findViewById<ViewGroup>(R.id.fl_ad).childCount
    }

    /** Whether the server heard of [behavior] (2 shown, 9 clicked) for an ad of [type] (1 app-open, 2 banner). */
    private fun reported(behavior: Int, type: Int) =
        server.requests.any { it.startsWith("point/ad ") && it.contains("\"adWgPaType\":$behavior,") && it.contains("\"adWgPType\":$type,") }

    @Test
    fun theClickCapStopsAdLoadsUntilTheCooldownEnds() {
        server.clickCooldownSeconds = 3
        val home = homeWithBanner()
        // Three clicks on the banner's ad view reach the click cap.
        repeat(3) { home.bannerAdView!!.getChildAt(0).performClick() }
        AppHarness.pump(1_000)
        assertEquals(View.GONE, home.binding.frameLayout.visibility)
        assertEquals(0, helpAdCount(home))
        AppHarness.waitFor { server.requests.any { it.startsWith("point/access") && it.contains("\"adWgPe\":3") }.takeIf { it } }
        AppHarness.waitFor { reported(9, 2).takeIf { it } }

        // A real sleep just past the 3-second cooldown, followed by a pump so the app acts on it.
        Thread.sleep(3_100)
        AppHarness.pump(1_000)
        assertEquals(View.VISIBLE, home.binding.frameLayout.visibility)
        assertEquals(1, helpAdCount(home))
    }

    @Test
    fun theAdsShownAreReportedToTheServer() {
        homeWithBanner()
        AppHarness.waitFor { reported(2, 2).takeIf { it } }
        // The app-open ad's show report is expected to be in by the time the banner's report is.
        assertTrue(reported(2, 1))
    }

    @Test
    fun theFcmTokenReachesTheServer() {
        AppHarness.startHome()
        val token = FirebaseMessaging.getInstance().token.result
        // single() also asserts that exactly one user was registered.
        AppHarness.waitFor { server.users.values.single().fcmToken?.takeIf { it == token } }
    }
}
