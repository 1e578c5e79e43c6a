/*
 * Hosts the home screen: the activity installs the splash screen, switches the window to
 * edge-to-edge drawing and sets Compose content whose only job is styling the status and
 * navigation bars from the current theme background.
 */
package com.talrevel.android.presentation.home

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.toArgb
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import theme.LocalAppColors

class HomeActivity : Hilt_HomeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, which the splash screen library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            ComposeSystemBar()
        }
    }

    // Matches the system bars to the theme colour whenever the dark mode setting changes.
    @Composable
    fun ComposeSystemBar() {
        val darkTheme = isSystemInDarkTheme()
        val scrim = LocalAppColors.current.background.toArgb()
        // Both bars share one style, and in light mode the same colour serves as both scrim
        // arguments.
        val style = if (darkTheme) SystemBarStyle.dark(scrim) else SystemBarStyle.light(scrim, scrim)
        LaunchedEffect(darkTheme) {
            enableEdgeToEdge(statusBarStyle = style, navigationBarStyle = style)
        }
    }
}
