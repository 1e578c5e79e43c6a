/*
 * Robolectric tests of connecting from home against GoBackend's simulated traffic. They check the
 * title text, VpnStatus.connectStatus, the stored allowance and the requests the server recorded.
 */
package com.talrevel.android

import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.presentation.home.MvpMainActivity
import com.wireguard.android.backend.GoBackend
import common.VpnStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.AppHarness
import support.AppTest

@RunWith(RobolectricTestRunner::class)
class ConnectTest : AppTest() {
    @After
    fun traffic() {
        GoBackend.bytesPerSecond = 64 * 1024
    }

    @Test
    fun connectThenDisconnectFromHome() {
        val home = AppHarness.startHome()
        val before = MvpUserFlowHelper.getUserFlow(app)
        AppHarness.connectWith(home)
        AppHarness.waitFor { home.binding.titleText.text.toString().takeIf { it == app.getString(R.string.home_005) } }
        // The allowance must fall below its starting value once traffic flows.
        AppHarness.waitFor { MvpUserFlowHelper.getUserFlow(app).takeIf { it < before } }
        assertTrue(server.requests.any { it.startsWith("node/cert/${home.region!!.vpnId}") })

        home.binding.rightCard.performClick()
        AppHarness.waitFor { VpnStatus.connectStatus.takeIf { it == 1 } }
        AppHarness.pump(300)
        assertEquals(app.getString(R.string.home_003), home.binding.titleText.text.toString())
        // The disconnect also files a vpn/report request, and the test looks for adWgPaType 2 in
        // it.
        AppHarness.waitFor { server.requests.any { it.startsWith("vpn/report") && it.contains("\"adWgPaType\":2") }.takeIf { it } }
    }

    @Test
    fun noAllowanceRefusesToConnect() {
        val home = AppHarness.startHome()
        // The zero allowance is set after home starts, so the refusal comes from the connect check
        // itself.
        MvpUserFlowHelper.flowInit(app, 0)
        home.binding.rightCard.performClick()
        AppHarness.grantConsent(home)
        assertEquals(app.getString(R.string.toast_002), ShadowToast.getTextOfLatestToast())
        assertEquals(1, VpnStatus.connectStatus)
    }

    @Test
    fun aConnectedTunnelWithNoAllowanceLeftStillDisconnects() {
        // With no traffic, the tunnel does not drain the allowance before it is zeroed by hand.
        GoBackend.bytesPerSecond = 0
        val home = AppHarness.startHome()
        AppHarness.connectWith(home)
        AppHarness.waitFor { VpnStatus.connectStatus.takeIf { it == 5 } }
        MvpUserFlowHelper.flowInit(app, 0)
        // Disconnect must still work with nothing left, instead of being refused the way a connect
        // is.
        home.binding.rightCard.performClick()
        AppHarness.waitFor { VpnStatus.connectStatus.takeIf { it == 1 } }
    }

    @Test
    fun allowanceRunningOutStopsTheTunnel() {
        val home = AppHarness.startHome()
        MvpUserFlowHelper.flowInit(app, 1024 * 1024)
        // At 64 MiB per second, a 1 MiB allowance is used up almost at once.
        GoBackend.bytesPerSecond = 64L * 1024 * 1024
        AppHarness.connectWith(home)
        AppHarness.waitFor { VpnStatus.connectStatus.takeIf { it == 1 } }
        AppHarness.pump(300)
        // The allowance ends at exactly 0, not below.
        assertEquals(0L, MvpUserFlowHelper.getUserFlow(app))
        assertEquals(app.getString(R.string.home_003), home.binding.titleText.text.toString())
    }
}
