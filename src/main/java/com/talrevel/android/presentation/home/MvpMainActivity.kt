/*
 * Runs the home screen of a VPN client: it binds a HomeModel to the layout, listens for local
 * broadcasts, and starts or stops the tunnel. onCreate has to run first, because it creates the
 * binding, the analytics instance, both alarm PendingIntents and the receiver registration that
 * every later call relies on. Services and receivers report VPN status, ad readiness, sign lists
 * and heartbeat payloads through homeReceiver. Encrypted payloads are decrypted with jsonCipher,
 * stored through MvpDataCenter or ObjectHelper, and then shown in the binding. Two exact alarms,
 * one for the sign window and one for reward timing, are set again from those broadcasts. The
 * companion's startVpnConnection chooses between connecting and disconnecting from
 * VpnStatus.connectStatus.
 */
package com.talrevel.android.presentation.home

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.fastjson.JSON
import com.facebook.appevents.AppEventsLogger
import com.talrevel.android.data.ad.admob.BannerAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.talrevel.android.R
import com.talrevel.android.data.ad.admob.InterstitialAdManager
import com.talrevel.android.data.ad.admob.RewardedAdHolder
import com.talrevel.android.data.ad.admob.ActivityAdHolder
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.data.enums.MvpAccessBehaviorEnum
import com.talrevel.android.data.enums.MvpAdFormatEnum
import com.talrevel.android.data.enums.MvpAdTypeEnum
import com.talrevel.android.data.enums.MvpDotTargetEnum
import com.talrevel.android.domain.entity.network.Credential
import com.talrevel.android.domain.entity.network.Region
import com.talrevel.android.domain.entity.network.SignListResponse
import com.talrevel.android.domain.entity.network.VpnHeartVO
import com.talrevel.android.domain.usecase.tunnel.TunnelUseCase
import com.talrevel.android.receiver.MvpSignReceiver
import com.talrevel.android.service.VpnTunnelServiceWrapper
import com.talrevel.android.data.ad.admob.AdContentCallback
import com.talrevel.android.receiver.RewardTimerReceiver
import app.ui.binding.MainHeaderBinding
import crypto.CryptoHelper
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.ConfirmDialog
import app.dialog.LoadingDialog
import dots.MvpDotUtils
import homeui.AdLoadingCallback
import app.home.disconnect
import app.home.FetchRewardCountLambda
import app.home.MainClickListener
import app.home.MainCountdownTimer
import homeui.MainUiRunnable
import app.home.NodeListLoader
import app.home.RegionSelectLambda
import app.home.RewardClaimCoroutine
import app.home.HomeModel
import app.home.TokenTaskListener
import app.home.connectVpn
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ping.PingScheduler
import app.adclick.AccessPointManager
import app.adclick.AdClickLimiter
import app.adclick.AdPointManager
import app.adclick.AdPointNormalManager
import app.adclick.NetworkHelper
import app.adclick.VpnFlowReporter
import app.helpers.ObjectHelper
import com.talrevel.android.data.repository.CacheRepositoryImpl
import util.FirstOpenHelper
import util.MvpUtils
import common.VpnStatus
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class MvpMainActivity : Hilt_MvpMainActivity() {
    /**
     * Assigned in onCreate from setContentView, so every method that touches views must run after
     * onCreate.
     */
    lateinit var binding: MainHeaderBinding
    @Inject
    lateinit var mvpAdUtilsHelper: AdClickLimiter
    @Inject
    lateinit var tunnelUseCase: TunnelUseCase
    @Inject
    lateinit var networkHelper: NetworkHelper
    @Inject
    lateinit var cacheRepository: CacheRepositoryImpl
    @Inject
    lateinit var mvpAdNormalPointUtils: AdPointNormalManager

    /**
     * Decrypts the "jsonData" extras of the sign-list and heartbeat broadcasts before they are
     * parsed as JSON.
     */
    val jsonCipher = CryptoHelper(5)

    @Inject
    lateinit var mvpAdPointUtils: AdPointManager
    @Inject
    lateinit var mvpAccessPointUtils: AccessPointManager
    @Inject
    lateinit var mvpHeartHelper: VpnFlowReporter
    @Inject
    lateinit var mvpDotUtils: MvpDotUtils
    @Inject
    lateinit var vpnTunnelServiceWrapper: VpnTunnelServiceWrapper
    var homeTimer: CountDownTimer? = null
    var rewardCountdown: CountDownTimer? = null
    var adCooldownTimer: CountDownTimer? = null
    /**
     * After onCreate binds this instance, binding.mainModel returns this same object, so the two
     * names are interchangeable in the methods below.
     */
    val homeModel = HomeModel()
    val pingScheduler = PingScheduler()
    var loadingDialog: LoadingDialog? = null
    var credential: Credential? = null
    var region: Region? = null
    var isFirstOpen = false
    /**
     * The three ad holders are built during field initialisation with this activity, before
     * onCreate runs.
     */
    val activityHolder = ActivityAdHolder(this)
    val rewardedAdHolder = RewardedAdHolder(this)
    val interstitialHolder = InterstitialAdManager(this)
    /**
     * Registered as a field initialiser because result launchers must be registered before the
     * activity reaches STARTED; the grant result is ignored.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    var itemList: ArrayList<Any>? = null
    /**
     * Both alarm managers and their PendingIntents stay null until onCreate fills them, so
     * scheduling calls made earlier do nothing through the ?.let guards.
     */
    var rewardAlarmManager: AlarmManager? = null
    var rewardPendingIntent: PendingIntent? = null
    var signAlarmManager: AlarmManager? = null
    var signPendingIntent: PendingIntent? = null
    var rotateAnimation: Animation? = null
    var scaleBigAnimation: Animation? = null


    /**
     * Once set, this makes loadBannerAd return early, so repeated CAN_LOAD_AD broadcasts keep one
     * banner.
     */
    var bannerAdView: AdView? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Runnables posted here run on the main thread in the order they were posted;
     * startVpnConnection relies on this for its two UI steps.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Registered on LocalBroadcastManager in onCreate and unregistered in onDestroy, so it only
     * sees in-process broadcasts while the activity exists.
     */
    val homeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            when (action) {
                "VPN_STATUS" -> {
                    // A missing extra reads as DEFAULT_INT, which matches no branch below, so the
                    // broadcast is ignored.
                    val status = intent.getIntExtra("status", DEFAULT_INT)
                    when (status) {
                        1 -> {
                            showDisconnectedState()
                            // After the visuals switch, the remaining user flow is reformatted and
                            // the change is signalled so the bound text refreshes.
                            homeModel.flowText = MvpUtils.flowFormatB(MvpUserFlowHelper.getUserFlow(this@MvpMainActivity))
                            homeModel.notifyPropertyChanged(3)
                        }
                        5 -> {
                            binding.dividerView.clearAnimation()
                            binding.rightCard.setBackgroundResource(R.mipmap.background_connected)
                            binding.dividerView.visibility = View.GONE
                            binding.iconOne.setImageDrawable(getDrawable(R.mipmap.icon_connected_image))
                            binding.titleText.text = getString(R.string.home_005)
                            // sumFlow falls back to 0 when absent, which formats as zero rather
                            // than skipping the update.
                            val sumFlow = intent.getLongExtra("sumFlow", 0L)
                            homeModel.flowText = MvpUtils.flowFormatB(MvpUserFlowHelper.getUserFlow(this@MvpMainActivity))
                            homeModel.notifyPropertyChanged(3)
                            homeModel.sumFlowText = MvpUtils.flowFormatB(sumFlow)
                            homeModel.notifyPropertyChanged(2)
                        }
                        // Status 11 routes into the permission and network check, which may end in
                        // startVpnConnection.
                        11 -> requestVpnPermission()
                    }
                }
                "CAN_LOAD_AD" -> {
                    loadBannerAd()
                    // The banner attempt comes first; when clicks are not allowed, a cooldown
                    // timer is started instead, but only if none exists yet.
                    if (!mvpAdUtilsHelper.canClick()) {
                        if (adCooldownTimer != null) return
                        // The stored value is in seconds and defaults to 3600; five is added
                        // before converting, so the default gives (3600 + 5) * 1000 = 3,605,000
                        // ms.
                        val cd = (ObjectHelper.getInstance(applicationContext).getLongWithDefault(
                            3600,
                            "MVP_SP_KEY_AD_CLICK_CD"
                        ) + 5) * 1000
                        adCooldownTimer = MainCountdownTimer(this@MvpMainActivity, cd, 1).start()
                    }
                }
                "BACK_HOME" -> {
                    val adLoadingDialogCallback = AdLoadingCallback(this@MvpMainActivity, 1)
                    // Shows the interstitial only when one is loaded; the content callback is
                    // attached before show() so that full-screen events reach it.
                    if (interstitialHolder.isAdAvailable()) {
                        interstitialHolder.ad.setFullScreenContentCallback(
                            AdContentCallback(1, interstitialHolder, adLoadingDialogCallback)
                        )
                        adLoadingDialogCallback.onShowAd()
                        interstitialHolder.ad.show(interstitialHolder.activity)
                    }
                }
                "REWARD_HOME_UPDATE" -> {
                    // Refreshes the reward count on the main thread and sets the reward alarm
                    // again ten minutes ahead.
                    MainScope().launch { FetchRewardCountLambda(this@MvpMainActivity)() }
                    scheduleRewardAlarm()
                }
                "REGION_CHANGE" -> {
                    MainScope().launch { RegionSelectLambda(this@MvpMainActivity)() }
                }
                "MVP_RECEIVER_USER_SIGN" -> {
                    // The payload arrives encrypted and is decrypted with jsonCipher before being
                    // parsed into SignListResponse.
                    val decrypted = jsonCipher.decrypt(intent.getStringExtra("jsonData")!!)
                    val resp = JSON.parseObject(decrypted, SignListResponse::class.java)
                    MvpDataCenter.getInstance(this@MvpMainActivity).setMvpSignSum(resp.dayTotal)
                    MvpDataCenter.getInstance(this@MvpMainActivity).setMvpSignTotalSum(resp.datas!!.size)
                    // The pending sign alarm is cancelled before scheduleSignRefresh sets a new
                    // one from the fresh window bounds.
                    signAlarmManager?.cancel(signPendingIntent!!)
                    MvpDataCenter.getInstance(this@MvpMainActivity).setMvpSignSt(resp.dayBe)
                    MvpDataCenter.getInstance(this@MvpMainActivity).setMvpSignEt(resp.dayEnd)
                    scheduleSignRefresh(resp.dayBe!!, resp.dayEnd!!)
                    updateSignProgress()
                }
                "MVP_SP_KEY_VPN_HEART" -> {
                    val json = intent.getStringExtra("jsonData")
                    val heart = JSON.parseObject(jsonCipher.decrypt(json!!), VpnHeartVO::class.java)
                    // The grade is raised only when a non-zero grade is already stored and the
                    // heartbeat reports a higher one; equal or lower grades change nothing.
                    if (ObjectHelper.getInstance(this@MvpMainActivity).getIntWithDefault(0, "MVP_SP_KEY_USER_GRADE") != DEFAULT_INT
                        && heart.grade!! > ObjectHelper.getInstance(this@MvpMainActivity).getInt("MVP_SP_KEY_USER_GRADE")) {
                        ObjectHelper.getInstance(this@MvpMainActivity).putInt(heart.grade!!, "MVP_SP_KEY_USER_GRADE")
                        MvpDataCenter.getInstance(applicationContext)
                            .setMvpRewardFlows((heart.wgAddFs!! * 1024 * 1024).toLong())
                        binding.iconThree.setBackgroundResource(getGradeIcon(heart.grade!!))
                        binding.mainModel!!.setRewardText("+" + MvpUtils.flowFormatB(MvpDataCenter.getInstance(this@MvpMainActivity).getMvpRewardFlows()))
                        // The dialog cannot be cancelled by back or outside taps, so its single
                        // option is the only way to dismiss it.
                        ConfirmDialog(this@MvpMainActivity).apply {
                            setCancelable(false)
                            iconRes = getGradeIcon(heart.grade!!)
                            message = "AD +" + MvpUtils.flowFormatMb(heart.wgAddFs!!.toInt())
                            setOptions(getString(R.string.dialog_001)) { dismiss() }
                            show()
                        }
                    }
                    // The original still-encrypted string is forwarded unchanged, whether or not
                    // the grade changed, so the receivers of this action decrypt it themselves.
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                        Intent("MVP_SP_KEY_VPN_HEART_TO_GRADE").apply { putExtra("jsonData", json) }
                    )
                }
                "MVP_RETURN_NOTIFICATION" -> {
                    // Runs the same reward claim that onCreate launches, this time triggered from
                    // a notification return.
                    MainScope().launch { RewardClaimCoroutine(this@MvpMainActivity).claim() }
                }
            }
        }
    }

    /**
     * Returns early if a banner already exists, on first open, or while clicks are limited;
     * otherwise it builds a single adaptive banner and puts it in frameLayout.
     */
    fun loadBannerAd() {
        if (bannerAdView != null) return
        if (isFirstOpen) return
        if (!mvpAdUtilsHelper.canClick()) return

        val adListener = TokenTaskListener(this)
        val act = activityHolder.activity!!
        val adView = AdView(act)
        adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        val display = act.windowManager.defaultDisplay
        val outMetrics = android.util.DisplayMetrics()
        display.getMetrics(outMetrics)
        // The adaptive size takes a width in dp, so the pixel width is divided by density; for
        // example, 1080 px at density 2.75 gives 392.7, truncated to 392.
        val screenWidth = (outMetrics.widthPixels / outMetrics.density).toInt()

        val adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(act, screenWidth)
        if (adSize != null) {
            adView.setAdSize(adSize)
        }

        val adRequest = AdRequest.Builder().build()
        adView.adListener = BannerAdListener(adListener)
        // The load event is reported before loadAd is called, so it is recorded even if the
        // request later fails.
        mvpAdNormalPointUtils.sendAdPointNormal(MvpAdFormatEnum.BANNER.type, MvpAdTypeEnum.BANNER.type, "onAdLoad")
        adView.loadAd(adRequest)
        bannerAdView = adView
        // frameLayout is cleared first so that it holds only this banner view.
        binding.frameLayout.removeAllViews()
        binding.frameLayout.addView(bannerAdView)
    }

    fun loadInterstitialAd() {
        if (!mvpAdUtilsHelper.canClick()) return

        // Mode 0 is passed here, unlike the 1 used when showing from the BACK_HOME branch.
        val adLoadingDialogCallback = AdLoadingCallback(this, 0)
        interstitialHolder.loadAd(adLoadingDialogCallback)
    }

    /**
     * Chooses the next sign alarm: the window start if it is still ahead, else the window end if
     * that is still ahead, else ten seconds from now. For example, with start 1000, end 5000 and a
     * current time of 3000, the alarm goes to 5000.
     */
    fun scheduleSignRefresh(startTime: Long, endTime: Long) {
        val alarmTime = when {
            System.currentTimeMillis() < startTime -> {
                scheduleSignAlarm(startTime)
                startTime
            }
            System.currentTimeMillis() < endTime -> {
                scheduleSignAlarm(endTime)
                endTime
            }
            else -> {
                scheduleSignAlarm(System.currentTimeMillis() + 10000)
                System.currentTimeMillis() + 10000
            }
        }
        // The sign dialog flag is set only when the chosen time differs from the stored one, so
        // calls that repeat the same target do not set it again.
        if (ObjectHelper.getInstance(this).getLong("MVP_SP_KEY_SIGN_REFRESH_TIME") != alarmTime) {
            MvpDataCenter.getInstance(this@MvpMainActivity).setMvpIsShowSignDialog(true)
        }
        ObjectHelper.getInstance(this).putLong(alarmTime, "MVP_SP_KEY_SIGN_REFRESH_TIME")
    }

    /**
     * On API 31 and later it returns without scheduling when exact alarms are not permitted;
     * setExactAndAllowWhileIdle fires even while the device is idle.
     */
    fun scheduleSignAlarm(alarmTime: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!signAlarmManager?.canScheduleExactAlarms()!!) return
        }
        signPendingIntent?.let { signAlarmManager?.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, it) }
    }

    /**
     * Arms the reward receiver exactly 10 * 60 * 1000 = 600,000 ms from now; because the same
     * PendingIntent is reused, each call replaces the previous alarm.
     */
    fun scheduleRewardAlarm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!rewardAlarmManager?.canScheduleExactAlarms()!!) return
        }
        rewardPendingIntent?.let {
            rewardAlarmManager?.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10 * 60 * 1000, it)
        }
    }

    /**
     * Without an active or connecting network, it shows a toast and does nothing else.
     */
    fun requestVpnPermission() {
        val connectivity = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivity.activeNetworkInfo
        if (netInfo != null && netInfo.isConnectedOrConnecting) {
            // prepare returns an intent only when the user still has to grant VPN consent; a null
            // result means consent exists, and the connection starts right away.
            val intent = VpnService.prepare(this)
            if (intent != null) startActivityForResult(intent, 1) else startVpnConnection(this)
        } else {
            Toast.makeText(this, getString(R.string.toast_001), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * When isEnabled is true, the reward text becomes cd and the button is disabled. When it is
     * false, the text shows the stored reward flow and the button is enabled only if rewardCount
     * is not "0"; for example, "3" enables it with the color1 background and "0" disables it.
     */
    fun updateRewardButton(cd: String, isEnabled: Boolean) {
        if (!isEnabled) binding.mainModel!!.setRewardText("+" + MvpUtils.flowFormatB(MvpDataCenter.getInstance(this).getMvpRewardFlows()))
        if (isEnabled) homeModel.setRewardText(cd)
        if (!isEnabled && binding.mainModel!!.rewardCount != "0") {
            binding.bottomConstraint.isEnabled = true
            binding.bottomConstraint.setBackgroundResource(R.drawable.background_color1_12)
        } else {
            binding.bottomConstraint.isEnabled = false
            binding.bottomConstraint.setBackgroundResource(R.drawable.background_color6_12)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any RESULT_OK delivered here starts the connection;
        // only requestVpnPermission calls startActivityForResult in this class.
        if (resultCode == RESULT_OK) startVpnConnection(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // On API 33 and later, the notification permission is requested only when it is missing
        // and no rationale is expected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenTaskListener(this))
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The first-open state decides whether iconTwo is shown and whether loadBannerAd returns
        // early.
        isFirstOpen = FirstOpenHelper.isFirstOpen(ObjectHelper.getInstance(applicationContext).getString("MVP_SP_KEY_FIRST_OPEN"))

        if (isFirstOpen) {
            binding.iconTwo.visibility = View.VISIBLE
            binding.iconTwo.setOnClickListener(MainClickListener(this, 0))
        }

        val showGradeDialog = MvpDataCenter.getInstance(this@MvpMainActivity).getMvpIsGradeDialog()
        // The flag is cleared before the dialog is shown, so the grade dialog appears once per set
        // flag, even if the activity is recreated.
        if (showGradeDialog) {
            MvpDataCenter.getInstance(this).setMvpIsGradeDialog(false)
            ConfirmDialog(this@MvpMainActivity).apply {
                setCancelable(false)
                iconRes = getGradeIcon(ObjectHelper.getInstance(this@MvpMainActivity).getIntWithDefault(1, "MVP_SP_KEY_USER_GRADE"))
                message = "AD +" + MvpUtils.flowFormatB(MvpDataCenter.getInstance(this@MvpMainActivity).getMvpRewardFlows())
                setOptions(getString(R.string.dialog_001)) { dismiss() }
                show()
            }
        }

        loadingDialog = LoadingDialog(this)
        loadingDialog!!.setCancelable(false)
        itemList = ArrayList()
        // Node loading runs on GlobalScope, so it is not tied to this activity's lifecycle.
        GlobalScope.launch { NodeListLoader(this@MvpMainActivity)() }

        signAlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val signIntent = Intent(this@MvpMainActivity, MvpSignReceiver::class.java).apply { action = "RECEIVER_SIGN_LIST" }
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later. The sign and reward
        // intents target different receivers, so they stay distinct though their request codes
        // match, and a recreated screen gets the same ones back and replaces their alarms.
        signPendingIntent = PendingIntent.getBroadcast(this@MvpMainActivity, DEFAULT_INT, signIntent, PendingIntent.FLAG_IMMUTABLE)

        rewardAlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val rewardIntent = Intent(this@MvpMainActivity, RewardTimerReceiver::class.java).apply { action = "RECEIVER_REWARD_CD" }
        rewardPendingIntent = PendingIntent.getBroadcast(this@MvpMainActivity, DEFAULT_INT, rewardIntent, PendingIntent.FLAG_IMMUTABLE)

        // Registration comes before the CAN_LOAD_AD broadcast below, so this activity's own
        // receiver handles that first banner attempt.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            homeReceiver,
            IntentFilter().apply {
                addAction("REWARD_HOME_UPDATE")
                addAction("CAN_LOAD_AD")
                addAction("BACK_HOME")
                addAction("REGION_CHANGE")
                addAction("VPN_STATUS")
                addAction("MVP_RECEIVER_USER_SIGN")
                addAction("MVP_SP_KEY_VPN_HEART")
                addAction("MVP_RETURN_NOTIFICATION")
            }
        )
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("CAN_LOAD_AD"))

        // Both alarms are set from stored state at startup: reward ten minutes ahead, and sign
        // from the saved window bounds.
        scheduleRewardAlarm()
        scheduleSignRefresh(MvpDataCenter.getInstance(this).getMvpSignSt().toLong(), MvpDataCenter.getInstance(this).getMvpSignEt().toLong())

        // MainScope dispatches to the main thread, so this claim runs after onCreate returns, once
        // the binding model below is set.
        MainScope().launch { RewardClaimCoroutine(this@MvpMainActivity).claim() }

        scaleBigAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_big)
        binding.iconOne.startAnimation(scaleBigAnimation)

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_circle_rotate)
        // A linear interpolator keeps the rotation at constant speed.
        rotateAnimation!!.interpolator = LinearInterpolator()

        // From here on binding.mainModel is non-null; onResume and updateRewardButton depend on
        // this with !!.
        binding.setMainModel(homeModel)

        // Each view gets a MainClickListener with a distinct integer, which chooses the click
        // action inside that class.
        binding.iconFour.setOnClickListener(MainClickListener(this, 8))
        binding.rightCard.setOnClickListener(MainClickListener(this, 2))
        binding.iconThree.setOnClickListener(MainClickListener(this, 3))
        binding.topConstraint.setOnClickListener(MainClickListener(this, 4))
        binding.valueFiveText.setOnClickListener(MainClickListener(this, 5))
        binding.iconSix.setOnClickListener(MainClickListener(this, 6))
        binding.iconSeven.setOnClickListener(MainClickListener(this, 7))
        binding.leftCard.setOnClickListener(MainClickListener(this, 1))
        binding.bottomConstraint.setOnClickListener(MainClickListener(this, 9))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver must be unregistered so that LocalBroadcastManager does not keep delivering
        // to a destroyed activity; the alarms are not cancelled here.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(homeReceiver)
        adCooldownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        updateSignProgress()
        // Refreshes every stored display value whenever the screen returns to the foreground, then
        // sets the reward button to its idle state.
        binding.mainModel!!.flowText = MvpUtils.flowFormatB(MvpUserFlowHelper.getUserFlow(this))
        binding.mainModel!!.notifyPropertyChanged(3)
        binding.mainModel!!.flowText = MvpUtils.flowFormatB(MvpUserFlowHelper.getUserFlow(this))
        binding.mainModel!!.notifyPropertyChanged(3)
        binding.mainModel!!.setRewardText("+" + MvpUtils.flowFormatB(MvpDataCenter.getInstance(this).getMvpRewardFlows()))
        // rewardCount is stored as a string, which is what updateRewardButton compares against
        // "0".
        binding.mainModel!!.rewardCount = "" + MvpDataCenter.getInstance(this).getMvpRewardCount()
        binding.mainModel!!.notifyPropertyChanged(11)
        binding.iconThree.setBackgroundResource(getGradeIcon(ObjectHelper.getInstance(this).getInt("MVP_SP_KEY_USER_GRADE")))
        // Passing false shows the reward flow text and enables the button only when rewardCount is
        // not "0".
        updateRewardButton("", false)
    }

    override fun onStart() {
        super.onStart()
        // Sends a view access record each time the activity becomes visible, not just on creation.
        mvpAccessPointUtils.sendAccessRequest(MvpAccessBehaviorEnum.VIEW.type, 1, MvpDotTargetEnum.MVP_VIEW.type, "view", null)
    }


    fun updateSignProgress() {
        // Shows the stored sign sum over the stored total, for example "2 / 7".
        binding.valueFiveText.text = "${MvpDataCenter.getInstance(this).getMvpSignSum()} / ${MvpDataCenter.getInstance(this).getMvpSignTotalSum()}"
    }

    /**
     * Shared by the status-1 broadcast and the disconnect path; the divider animation is cleared
     * so that no spinner stays after the view is hidden.
     */
    fun showDisconnectedState() {
        binding.rightCard.setBackgroundResource(R.mipmap.background_disconnect)
        binding.dividerView.visibility = View.GONE
        binding.iconOne.setImageDrawable(getDrawable(R.mipmap.icon_disconnect_image))
        binding.titleText.text = getString(R.string.home_003)
        binding.dividerView.clearAnimation()
    }

    companion object {
        /**
         * Also the default for missing extras, the PendingIntent request code and the first UI
         * runnable mode.
         */
        const val DEFAULT_INT = 0

        @JvmStatic
        fun getGradeIcon(grade: Int): Int {
            return when {
                grade <= 1 -> R.mipmap.icon_level_c1
                grade == 2 -> R.mipmap.icon_level_c2
                grade == 3 -> R.mipmap.icon_level_c3
                grade == 4 -> R.mipmap.icon_level_c4
                grade == 5 -> R.mipmap.icon_level_c5
                grade == 6 -> R.mipmap.icon_level_c6
                grade == 7 -> R.mipmap.icon_level_c7
                else -> R.mipmap.icon_level_c7
            }
        }

        @JvmStatic
        fun startVpnConnection(activity: MvpMainActivity) {
            when {
                // A remaining flow of zero or less blocks connecting, though not disconnecting.
                MvpUserFlowHelper.getUserFlow(activity) <= 0 && VpnStatus.connectStatus != 5 -> {
                    Toast.makeText(activity, activity.getString(R.string.toast_002), Toast.LENGTH_LONG).show()
                }
                else -> {
                    if (!(ObjectHelper.getInstance(activity.applicationContext).getBoolean("MVP_SP_KEY_VPN_CONNECT"))) {
                        AppEventsLogger.newLogger(activity).logEvent("vpn_connect")
                        val bundle = Bundle().apply { putString("vpn_connect", "vpn_connect") }
                        // firebaseAnalytics is set in onCreate, so this must not run before the
                        // activity is created.
                        activity.firebaseAnalytics!!.logEvent("vpn_connect", bundle)
                        ObjectHelper.getInstance(activity.applicationContext).putBoolean("MVP_SP_KEY_VPN_CONNECT", true)
                    }
                    when (VpnStatus.connectStatus) {
                        1 -> {
                            // The status is changed before the UI runnables and the launch, so a
                            // second tap during the connect no longer matches the status-1 branch.
                            VpnStatus.connectStatus = 8
                            val handler = activity.mainHandler
                            // Both runnables go to the main handler and run in order, mode 0 first
                            // and then mode 1, while connectVpn runs on GlobalScope.
                            handler.post(MainUiRunnable(activity, DEFAULT_INT))
                            handler.post(MainUiRunnable(activity, 1))
                            GlobalScope.launch { connectVpn(activity, false) }
                        }
                        5 -> {
                            // The status is changed and the disconnected visuals are shown
                            // immediately, before the disconnect coroutine runs on the main
                            // thread.
                            VpnStatus.connectStatus = 10
                            activity.showDisconnectedState()
                            MainScope().launch { disconnect(activity) }
                        }
                    }
                }
            }
        }
    }
}
