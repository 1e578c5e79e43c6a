/*
 * Base class for app tests: before each test it resets through AppHarness and keeps the server
 * that reset returns, and its companion creates the server at class setup.
 */
package support

import android.app.Application
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import server.AppServer

/** What every app test shares: the server stand-in, and a fresh install before each test. */
abstract class AppTest {
    protected lateinit var server: AppServer
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    /** The one user the server knows: under Robolectric every install has the same empty token. */
    protected val user get() = server.users.values.single()

    @Before
    fun freshInstall() {
        server = AppHarness.reset()
    }

    companion object {
        /** Starts the server stand-in before the app first reads its address. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppHarness.server
        }
    }
}
