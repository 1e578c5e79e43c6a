/*
 * Runs the launch screen. It fetches the config and then logs in on a background coroutine while a
 * countdown timer runs and an app-open ad may show. Local broadcasts move the ad state from 0 to 1
 * to 2. Whichever path finishes last calls goToMainOnce, which opens home exactly once. Posting
 * that call, and timer cancels, to the main handler keeps those steps on one thread.
 */
package com.talrevel.android.presentation.splash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adclick.AccessPointManager
import app.adclick.NetworkHelper
import app.adclick.VpnFlowReporter
import app.dialog.ConfirmDialog
import app.sign.request.GiftCountdownTimer
import app.splash.fetchConfig
import app.splash.login
import com.google.firebase.analytics.FirebaseAnalytics
import com.talrevel.android.R
import com.talrevel.android.VpnApplication
import com.talrevel.android.presentation.home.MvpMainActivity
import crypto.CryptoHelper
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The launcher: logs in and fetches the config while the app-open ad gets its chance, then opens
 * home. adState: 0 no ad yet, 1 an ad is showing, 2 the ad is over.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    lateinit var networkHelper: NetworkHelper
    lateinit var mvpAccessPointUtils: AccessPointManager
    lateinit var mvpHeartHelper: VpnFlowReporter
    /**
     * The argument 5 is the cipher's version value.
     */
    val jsonCipher = CryptoHelper(5)
    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    val mainHandler = Handler(Looper.getMainLooper())
    var startTime = 0L
    var adState = 0
    /**
     * Read together with adState under the activity's lock, so a completed ad navigates only if
     * navigation is already allowed.
     */
    var canNavigate = false
    var retryCount = 0
    private var splashTimer: GiftCountdownTimer? = null
    /**
     * Only touched inside posts to the main handler, so its check and set cannot interleave.
     */
    private var wentToMain = false

    private val adReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "OPEN_TO_SHOW" -> (application as VpnApplication).appOpenManager.showAdIfAvailable()
                "OPEN_SHOW" -> adState = 1
                "OPEN_SHOW_COMPLETE" -> synchronized(this@SplashActivity) {
                    adState = 2
                    if (canNavigate) goToMainOnce()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // LocalBroadcastManager delivers only in-process broadcasts, so these actions come from
        // the app itself.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(adReceiver, IntentFilter().apply {
            addAction("OPEN_TO_SHOW")
            addAction("OPEN_SHOW")
            addAction("OPEN_SHOW_COMPLETE")
        })
        splashTimer = GiftCountdownTimer(this).apply { start() }
        // GlobalScope is not tied to the activity, so fetchConfig and then login run to completion
        // even if the screen closes.
        GlobalScope.launch {
            fetchConfig(this@SplashActivity)
            login(this@SplashActivity, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelSplashTimer()
        // Unregistering stops ad broadcasts from reaching a destroyed activity.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(adReceiver)
    }

    fun cancelSplashTimer() {
        // Posting keeps the cancel on the main thread, whatever thread calls it.
        mainHandler.post { splashTimer?.cancel() }
    }

    /** Opens home once, whichever of login, timer or ad gets here first. */
    fun goToMainOnce() {
        mainHandler.post {
            // The first post to run sets wentToMain, so later callers find it set and return
            // without starting home a second time.
            if (wentToMain || isFinishing) return@post
            wentToMain = true
            cancelSplashTimer()
            startActivity(Intent(this, MvpMainActivity::class.java))
            finish()
        }
    }

    fun showErrorDialog(message: String) {
        if (isFinishing) return
        ConfirmDialog(this).apply {
            setCancelable(false)
            // An empty message falls back to the splash_001 text.
            this.message = message.ifEmpty { getString(R.string.splash_001) }
            // The dialog cannot be dismissed; its only option closes the splash screen.
            setOptions(getString(R.string.dialog_001)) { finish() }
            show()
        }
    }
}
