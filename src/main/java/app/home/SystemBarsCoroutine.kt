/*
 * Applies one SystemBarStyle to both the status bar and the navigation bar of a HomeActivity
 * window, using a helper picked by Android version.
 */
package app.home

import android.os.Build
import androidx.activity.SystemBarStyle
import com.talrevel.android.presentation.home.HomeActivity

fun applySystemBars(
    activity: HomeActivity,
    style: SystemBarStyle
) {
    val view = activity.window.decorView

    // Both flags come from the same call on the same style and resources, so they always match.
    val statusDetectDarkMode = view.resources.let { resources ->
        style.d.invoke(resources)
    }

    val navigationDetectDarkMode = view.resources.let { resources ->
        style.d.invoke(resources)
    }

    // API 29 and above, API 26 to 28, and anything older each get a different helper class.
    val helper: androidx.activity.u_2 = if (android.os.Build.VERSION.SDK_INT >= 29) {
        androidx.activity.t_2()
    } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        androidx.activity.s_2()
    } else {
        androidx.activity.r_2()
    }

    helper.a(
        style,
        style,
        activity.window,
        view,
        statusDetectDarkMode,
        navigationDetectDarkMode
    )
}
