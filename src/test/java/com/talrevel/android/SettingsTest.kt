/*
 * Walks the settings menu and home's help entry. started() waits for the next started intent and
 * open() checks its target class before building that activity through resume. The menu test
 * visits rate, help, policy, flow and about from the same SetActivity and then goes back. Started
 * intents form a queue, so each click must start exactly one activity or later reads get the wrong
 * intent.
 */
package com.talrevel.android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.talrevel.android.presentation.flows.FlowActivity
import com.talrevel.android.presentation.set.AboutUsActivity
import com.talrevel.android.presentation.set.HelpActivity
import com.talrevel.android.presentation.set.PolicyActivity
import com.talrevel.android.presentation.set.SetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppHarness
import support.AppTest

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    private fun started(): Intent = AppHarness.waitFor { shadowOf(app).nextStartedActivity }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun eachMenuEntryOpensItsScreen() {
        val home = AppHarness.startHome()
        home.binding.iconFour.performClick()
        // Intents without a component are skipped; generateSequence ends at the first null, so
        // first throws if no explicit intent was started.
        val set = open(SetActivity::class.java, generateSequence { shadowOf(app).nextStartedActivity }.first { it.component != null })

        set.findViewById<View>(R.id.ll_tell).performClick()
        val rate = started()
        // Rating opens the store app's page for this package.
        assertEquals("com.android.vending", rate.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", rate.dataString)

        set.findViewById<View>(R.id.ll_help).performClick()
        open(HelpActivity::class.java, started())

        set.findViewById<View>(R.id.ll_policy).performClick()
        val policy = open(PolicyActivity::class.java, started())
        // The policy page must have loaded the privacy URL into its WebView.
        assertEquals("https://privacy.example/", shadowOf(policy.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        set.findViewById<View>(R.id.ll_flow).performClick()
        val flowIntent = started()
        // The default is true, so reading false proves the extra was set to false.
        assertFalse(flowIntent.getBooleanExtra("from", true))
        open(FlowActivity::class.java, flowIntent)

        set.findViewById<View>(R.id.ll_about).performClick()
        val about = open(AboutUsActivity::class.java, started())
        // The about screen shows the build's version name.
        assertEquals("1.0.0", about.findViewById<TextView>(R.id.app_version).text.toString())

        set.findViewById<View>(R.id.iv_back).performClick()
        // Back finishes the settings screen.
        assertTrue(set.isFinishing)
    }

    @Test
    fun homeOpensHelpAndBackClosesIt() {
        val home = AppHarness.startHome()
        home.binding.iconSeven.performClick()
        val help = open(HelpActivity::class.java, started())
        help.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(help.isFinishing)
    }
}
