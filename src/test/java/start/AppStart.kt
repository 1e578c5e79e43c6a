/*
 * Runs the app as a walkthrough instead of checking results. run resets the harness, builds
 * splash, waits for the intent it starts, builds home from it, and for each screen prints its
 * visible texts and writes a PNG. The companion creates the shared server at class setup, and main
 * runs this class through JUnitCore so it can start from a plain main with exit code 0 or 1.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.talrevel.android.presentation.home.MvpMainActivity
import com.talrevel.android.presentation.splash.SplashActivity
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import support.AppHarness

/**
 * Starts the app as a user would: the server stand-in on this machine, then the launcher. Prints
 * what each screen shows and saves a screenshot of it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun run() {
        // This class does not extend AppTest, so it calls reset itself; the server it returns is
        // not needed.
        AppHarness.reset().let {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            show("splash", splash)
            val intent = AppHarness.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            val home = Robolectric.buildActivity(MvpMainActivity::class.java, intent).setup().get()
            AppHarness.pump(500)
            show("home", home)
        }
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        println("== $name: " + AppHarness.visibleTexts(root).joinToString(" | "))
        // createBitmap rejects a zero width or height, so an unmeasured view still gets a 1 × 1
        // bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Real pixels come from the NATIVE graphics mode set on the class.
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and mkdirs creates screens/ when it is
        // missing.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Reading the lazy property creates the server before any test builds an activity.
            AppHarness.server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
