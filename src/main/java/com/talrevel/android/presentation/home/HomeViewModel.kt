/*
 * Drives the home screen state: a single HomeUiState flow is seeded from stored user flow, reward
 * and ad-click data, then kept current by coroutines launched in viewModelScope. A local broadcast
 * receiver links outside events to the model, refreshing reward points, re-arming a ten-minute
 * exact reward alarm and restarting the ad-click cooldown timer. The constructor's order matters:
 * the receiver is registered before the first CAN_LOAD_AD broadcast is sent, and onCleared
 * unregisters it and cancels the cooldown timer. The UI reads uiStateFlow and calls clearEvent
 * after consuming an event.
 */
package com.talrevel.android.presentation.home

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cache.CacheRepository
import com.talrevel.android.data.ad.admob.InterstitialAdManager
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.data.enums.MvpAccessBehaviorEnum
import com.talrevel.android.data.enums.MvpDotTargetEnum
import com.talrevel.android.data.repository.ActivityLifecycleHandler
import com.talrevel.android.domain.entity.network.Region
import com.talrevel.android.domain.entity.tunnel.ConnectState
import com.talrevel.android.domain.usecase.tunnel.MonitorConnectStateUseCase
import com.talrevel.android.receiver.RewardTimerReceiver
import com.talrevel.android.service.InfiniteVpnService
import com.talrevel.android.service.VpnServiceController
import connection.ConnectionManager
import crypto.CryptoHelper
import dagger.hilt.android.internal.managers.c_2
import app.adclick.AdClickLimiter
import app.adclick.NetworkHelper
import app.adclick.VpnFlowReporter
import homeui.CountDownTimerAdClick
import homeui.HomeUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tunnel.HandshakeChecker
import app.helpers.ObjectHelper
import uievent.EmptyEvent
import app.pelratia.AdShowChecker
import app.pelratia.AppLaunchReporter
import usecase.SessionTracker
import util.TextHelper
import v4.RequestCodes
import vpn.VpnTunnelServiceWrapper

class HomeViewModel(
    private val context: Context,
    private val networkHelper: NetworkHelper,
    private val mvpAdUtilsHelper: AdClickLimiter,
    private val mvpHeartHelper: VpnFlowReporter,
    activityLifecycleHandler: ActivityLifecycleHandler,
    private val tunnelUseCase: MonitorConnectStateUseCase,
    private val tunnelHelper: ConnectionManager,
    private val vpnTunnelServiceWrapper: VpnTunnelServiceWrapper,
    private val cacheRepository: CacheRepository,
    adHelperParam: HandshakeChecker,
    val retainedComponentManager: c_2,
    private val sessionTracker: SessionTracker,
    private val tunnelHandler: ConnectionManager,
    private val preferenceHelper: AdShowChecker,
    private val rewardHelper: AppLaunchReporter,
    private val logger: HandshakeChecker
) : ViewModel() {
    private val _uiState = MutableStateFlow(HomeUiState())
    val uiStateFlow = _uiState.asStateFlow()
    val jsonCipher: CryptoHelper = CryptoHelper(5)
    val admobHelper: InterstitialAdManager
    var region: Region? = null
    /**
     * Cleared by disconnect only when no automatic reconnect follows, so an auto-reconnect keeps
     * the connecting flag set.
     */
    var isConnecting = false
    var isDisconnecting = false
    var connectState: ConnectState = ConnectState.Disconnected
    var rewardCountDownTimer: CountDownTimer? = null
    var adClickCountDownTimer: CountDownTimer? = null


    /**
     * Handles the three actions registered in init; any other action falls through the when and is
     * ignored.
     */
    private val rewardReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // For REWARD_HOME_UPDATE the point refresh runs in a coroutine while the alarm is
            // re-armed at once; an exact alarm fires only one time, so this keeps the ten-minute
            // cycle going.
            when (intent?.action) {
                "REWARD_HOME_UPDATE" -> viewModelScope.launch { refreshPointCount() }.also { scheduleRewardAlarm() }

                // nothing to do when returning home
                "BACK_HOME" -> {}

                "CAN_LOAD_AD" -> {
                    if (!mvpAdUtilsHelper.canClick()) {
                        // The cooldown is stored in seconds and converted to milliseconds; with
                        // nothing stored, 3600 becomes 3,600,000 ms, one hour.
                        val cd = ObjectHelper.getInstance(this@HomeViewModel.context).getLongWithDefault(
                            3600,
                            "MVP_SP_KEY_AD_CLICK_CD"
                        ) * 1000
                        // The timer only starts while clicks are not allowed, and replaces any
                        // earlier one.
                        adClickCountDownTimer?.cancel()
                        this@HomeViewModel.adClickCountDownTimer = CountDownTimerAdClick(this@HomeViewModel, cd, 0)
                        adClickCountDownTimer?.start()
                    }
                }
            }
        }
    }
    var alarmManager: AlarmManager? = null
    var rewardPendingIntent: PendingIntent? = null


    init {

        // The ad manager is bound to whichever activity is current when the model is built.
        admobHelper = InterstitialAdManager(activityLifecycleHandler.currentActivity)

        // Each long-running job gets its own coroutine, so they run side by side and all stop when
        // viewModelScope is cancelled on clear.
        viewModelScope.launch { UserLoginStateFlow() }
        viewModelScope.launch { ConnectStateFlow() }
        viewModelScope.launch { CollectInAppEventJob() }
        viewModelScope.launch { OfferwallRewardEventJob() }
        viewModelScope.launch { AdFlowHandler() }
        viewModelScope.launch { AppLaunchEventCoroutine() }


        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(context, RewardTimerReceiver::class.java).apply {
            action = "RECEIVER_REWARD_CD"
        }
        // The same request code and intent yield an equal PendingIntent each time, so a later
        // setExactAndAllowWhileIdle replaces the pending alarm instead of adding one.
        rewardPendingIntent = PendingIntent.getBroadcast(
            context,
            RequestCodes.forId(5),
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )



        // Registration must come before the CAN_LOAD_AD broadcast below, or that first cooldown
        // check would have no receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(rewardReceiver, IntentFilter().apply {
            addAction("REWARD_HOME_UPDATE")
            addAction("CAN_LOAD_AD")
            addAction("BACK_HOME")
        })
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("CAN_LOAD_AD"))


        scheduleRewardAlarm()


        viewModelScope.launch { RefreshUserDataJob() }
        viewModelScope.launch { FetchServerListJob() }

        // update may run its lambda more than once under contention, so the stored values are read
        // inside it each time.
        _uiState.update {
            // A negative stored flow is clamped to 0, so -5 becomes 0 while 2048 passes through
            // unchanged.
            val userFlow = if (MvpUserFlowHelper.getUserFlow(context) >= 0L) MvpUserFlowHelper.getUserFlow(context) else 0L
            val userFlowText = retainedComponentManager.b(userFlow)
            val rewardCount = MvpDataCenter.getInstance(context).mvpRewardCount
            val rewardName = MvpDataCenter.getInstance(context).mvpRewardName
            val rewardFlows = MvpDataCenter.getInstance(context).mvpRewardFlows
            val rewardFlowsText = retainedComponentManager.b(rewardFlows.toLong())
            // The home view is shown only while ad clicks are allowed.
            val canClick = mvpAdUtilsHelper.canClick()
            it.copy(
                showHome = canClick,
                isFirstOpen = false,
                rewardFlows = rewardFlowsText,
                rewardName = rewardName,
                currentRewardCount = rewardCount,
                userFlow = userFlowText
            )
        }

        // The first-open marker is stored once; an empty value means this is the first launch.
        if (TextHelper.isEmpty(ObjectHelper.getInstance(context).getString("MVP_SP_KEY_FIRST_OPEN"))) {
            ObjectHelper.getInstance(context).putString("MVP_SP_KEY_FIRST_OPEN", "SP_KEY_FIRST_OPEN")
            _uiState.update { it.copy(isFirstOpen = true) }
        }

        val behaviorType = MvpAccessBehaviorEnum.VIEW.type
        val pageIndex: Int? = 1
        val targetType = MvpDotTargetEnum.MVP_VIEW.type
        // Reports one view event for page 1 when the model is created.
        viewModelScope.launch { postAccessFlow(targetType, pageIndex, behaviorType, "view") }
    }


    override fun onCleared() {
        // Unregistering keeps the process-wide LocalBroadcastManager from holding this model after
        // it is cleared.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(rewardReceiver)
        adClickCountDownTimer?.cancel()
    }

    fun clearEvent() {
        _uiState.update { it.copy(event = EmptyEvent) }
    }

    /**
     * The UI shows Disconnected before the service is told to stop, and autoReconnect is passed on
     * to the service.
     */
    fun disconnect(autoReconnect: Boolean) {
        _uiState.update { it.copy(connectState = ConnectState.Disconnected) }
        if (!autoReconnect) {
            isConnecting = false
        }
        (vpnTunnelServiceWrapper as VpnServiceController).changeState(InfiniteVpnService.State.Stop, autoReconnect)
    }

    fun scheduleRewardAlarm() {

        // From Android 12 on, exact alarms need the user's permission; without it the method
        // returns and no alarm is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val canExact = alarmManager?.canScheduleExactAlarms()!!
            if (!canExact) {
                return
            }
        }
        // 10 × 60 × 1000 = 600,000 ms, measured from the wall clock now; RTC_WAKEUP wakes the
        // device when it fires.
        val intervalMillis = 10L * 60 * 1000

        val triggerTime = System.currentTimeMillis() + intervalMillis
        rewardPendingIntent?.let {
            alarmManager?.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerTime,
                it
            )
        }
    }


    /**
     * Returns at once; the state change runs later in viewModelScope.
     */
    fun updateRewardState(isActive: Boolean) {
        viewModelScope.launch { UpdateRewardStateCoroutine(isActive) }
    }
}
