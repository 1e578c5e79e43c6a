/*
 * Starts app-wide services once the application is created: it registers the injected activity
 * lifecycle handler and builds the app-open ad manager.
 */
package com.talrevel.android

import app.adclick.AdClickLimiter
import app.adclick.AdPointManager
import app.adclick.AdPointNormalManager
import com.talrevel.android.ad.MvpAppOpenManager
import com.talrevel.android.data.repository.ActivityLifecycleHandler
import di.AnalyticsHolder

/**
 * The application: Hilt_VpnApplication injects the fields, then the activity tracker and the
 * app-open ad manager are started.
 */
class VpnApplication : Hilt_VpnApplication() {
    lateinit var lifecycleHandler: ActivityLifecycleHandler
    lateinit var adClickLimiter: AdClickLimiter
    lateinit var adPointManager: AdPointManager
    lateinit var adPointNormalManager: AdPointNormalManager
    lateinit var appOpenManager: MvpAppOpenManager

    override fun onCreate() {
        // super.onCreate comes first so the injected lifecycleHandler is set; reading an unset
        // lateinit field throws.
        super.onCreate()
        registerActivityLifecycleCallbacks(lifecycleHandler)
        // The app-open manager is built here rather than injected, with a new AnalyticsHolder for
        // this application.
        appOpenManager = MvpAppOpenManager(this, AnalyticsHolder(this))
    }
}
