/*
 * Covers start-up through SplashActivity. With login open, splash starts MvpMainActivity, which
 * then shows the allowance, and the server has seen user/login. With loginOpen off, splash shows a
 * dialog whose message begins with splash_001 and never starts another screen.
 */
package com.talrevel.android

import android.app.Dialog
import android.widget.TextView
import com.talrevel.android.presentation.home.MvpMainActivity
import com.talrevel.android.presentation.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import support.AppHarness
import support.AppTest

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun splashLogsInThenHomeShowsTheAllowance() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = AppHarness.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(MvpMainActivity::class.java.name, intent.component!!.className)

        val home = Robolectric.buildActivity(MvpMainActivity::class.java, intent).setup().get()
        AppHarness.pump(500)
        assertEquals("1.00 GB", home.binding.subtitleText.text.toString())
        assertTrue(server.requests.any { it.startsWith("user/login") })
    }

    @Test
    fun refusedLoginShowsTheErrorAndStaysOnSplash() {
        server.loginOpen = false
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val dialog: Dialog = AppHarness.waitFor { ShadowDialog.getLatestDialog() }
        val message = dialog.findViewById<TextView>(R.id.message).text.toString()
        // Passing the message as the assertion text shows it when the check fails.
        assertTrue(message, message.startsWith(RuntimeEnvironment.getApplication().getString(R.string.splash_001)))
        // Twenty seconds of looper time leave room for any delayed move on, and none may come.
        AppHarness.pump(20_000)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
