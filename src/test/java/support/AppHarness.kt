/*
 * Holds the run's one test server and the steps every test repeats. reset clears app singletons by
 * reflection along with server flags, and must come before a test's first activity. startHome goes
 * from splash to home, and connectWith chains a click, grantConsent and startRequestedService.
 * pump and waitFor advance the paused main looper while background threads answer. The service
 * field keeps one VPN service controller across starts in a test until the next reset destroys it.
 */
package support

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.startup.InitializationProvider
import app.helpers.ObjectHelper
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.ads.MobileAds
import com.talrevel.android.ad.MvpAppOpenManager
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.data.data.MvpUserFlowHelper
import common.VpnStatus
import flow.FlowLabels
import com.talrevel.android.presentation.home.MvpMainActivity
import com.talrevel.android.service.InfiniteVpnService
import com.talrevel.android.presentation.splash.SplashActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer

/**
 * Runs the app against the server stand-in: one server for the run, whose address the app reads
 * when it is created (so test classes touch [server] in @BeforeClass), fresh state per test, and a
 * main looper that keeps time.
 */
object AppHarness {
    val server: AppServer by lazy {
        // The base URL property is set once, on first access; later accesses reuse the same
        // server.
        AppServer().also { System.setProperty("talrevel.baseUrl", it.baseUrl) }
    }

    /** A fresh install: the app's process-wide state and the server's users cleared. */
    fun reset(): AppServer {
        // A previous test's VPN service would go on reporting into the shared connect status.
        service?.destroy()
        service = null
        // The app's singletons live for the process; each test starts as a fresh install.
        ObjectHelper.instance = null
        // Each listed name must be a static field, or getDeclaredField throws NoSuchFieldException
        // and reset stops partway.
        listOf(LocalBroadcastManager::class.java to "mInstance", MvpDataCenter::class.java to "mvpDataCenter", MvpUserFlowHelper::class.java to "mvpUseFlowAtomic",
            MvpUserFlowHelper::class.java to "mvpUserFlowAtomic").forEach { (type, name) ->
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        FlowLabels.instance = null
        // Every test starts from connect status 1.
        VpnStatus.connectStatus = 1
        MvpAppOpenManager.isShowingAd = false
        // The system creates the manifest's providers as the process starts; Robolectric leaves it to the host.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The server's state and flags go back to their defaults, including a cooldown of 3600
        // seconds between clicks.
        server.users.clear()
        server.requests.clear()
        server.loginOpen = true
        server.rewardWithoutAd = false
        server.clickCooldownSeconds = 3600L
        server.rewardSessions.clear()
        MobileAds.fill = true
        return server
    }

    /** Logs in through the splash and opens home, as the launcher does; returns home once its region is set. */
    fun startHome(): MvpMainActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val home = Robolectric.buildActivity(MvpMainActivity::class.java, intent).setup().get()
        // Waits until home's region is no longer null.
        waitFor { home.region }
        pump(200)
        return home
    }

    /** Taps [view], gives VPN consent when the system asks for it, and starts the VPN service once the app asks for it. */
    fun connectWith(home: MvpMainActivity, view: View = home.binding.rightCard) {
        view.performClick()
        // Lets the click queue its consent request before grantConsent looks for it.
        pump()
        grantConsent(home)
        startRequestedService()
    }

    /** Answers the system's VPN consent screen, if the app opened it; the system remembers the consent. */
    fun grantConsent(home: MvpMainActivity) {
        // A null request means the app did not ask for consent, and nothing is answered.
        shadowOf(home).nextStartedActivityForResult?.let {
            // After this, ShadowVpnService makes VpnService.prepare return null, which apps take
            // as consent already given.
            ShadowVpnService.setPrepareResult(null)
            shadowOf(home).receiveResult(it.intent, Activity.RESULT_OK, null)
        }
    }

    private var service: ServiceController<InfiniteVpnService>? = null

    /** Does what the system does with the app's request to start the VPN service. */
    fun startRequestedService() {
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        // Reuses an existing controller, so repeated starts reach the same service; startId is
        // always 1.
        service = (service ?: Robolectric.buildService(InfiniteVpnService::class.java, intent).create()).withIntent(intent).startCommand(0, 1)
    }

    /** The heartbeat counts minutes on the wall clock, which Robolectric leaves running: moves its last beat a minute back. */
    fun heartbeatDue() {
        // Throws when no service has been started in this test.
        service!!.get().mvpHeartHelper.lastRunTime -= 60_000
    }

    /** Lets the main looper's clock run for [ms] while background work answers. */
    fun pump(ms: Long = 100) {
        // The short real sleep gives background threads time; idleFor then moves the paused
        // looper's clock and runs what falls due.
        Thread.sleep(15)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Pumps until [block] gives a value, for at most [timeoutMs] of real time. */
    fun <T : Any> waitFor(timeoutMs: Long = 20_000, block: () -> T?): T {
        // The limit is real time: each round sleeps about 15 ms and advances the looper 100 ms,
        // and one last check runs after it.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            block()?.let { return it }
            pump()
        }
        return block() ?: throw AssertionError("condition not met in $timeoutMs ms")
    }

    /** The texts a user sees on the screen, in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree gives
        // nothing.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // Children are visited depth first, which gives the layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
