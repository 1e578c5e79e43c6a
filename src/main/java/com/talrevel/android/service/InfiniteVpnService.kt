/*
 * Runs the VPN service. Each start command carries a Start or Stop state. Start launches a single
 * long-lived monitor and a connect attempt in the service's scope, while Stop launches a
 * disconnect. Dependencies come straight from the application component in onCreate, before any
 * command arrives. Destroying the service cancels everything it launched.
 */
package com.talrevel.android.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.adclick.VpnFlowReporter
import com.talrevel.android.data.repository.CacheRepositoryImpl
import com.talrevel.android.domain.usecase.tunnel.MonitorConnectStateUseCase
import com.talrevel.android.domain.usecase.tunnel.TunnelUseCase
import di.AppComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import vpn.connect.monitorConnectStateLambda

/**
 * The VPN service: Start brings the tunnel up to the stored region and watches it (status,
 * allowance, reports); Stop takes it down.
 */
class InfiniteVpnService : Service() {
    enum class State { Start, Stop }

    lateinit var mvpHeartHelper: VpnFlowReporter
    lateinit var disconnectTunnelUseCase: TunnelUseCase
    lateinit var monitorConnectStateUseCase: MonitorConnectStateUseCase
    lateinit var cacheRepository: CacheRepositoryImpl
    private lateinit var scope: CoroutineScope
    private var monitor: Job? = null

    override fun onCreate() {
        super.onCreate()
        // Fields are pulled from the generated component by hand; this only works when the
        // application object is that component's manager.
        val component = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl
        mvpHeartHelper = component.vpnFlowReporterProvider.get()
        disconnectTunnelUseCase = component.tunnelUseCaseProvider.get()
        monitorConnectStateUseCase = component.monitorConnectStateUseCaseProvider.get()
        cacheRepository = component.cacheRepositoryProvider.get()
        // SupervisorJob keeps a failing connect or disconnect from cancelling the monitor or other
        // children.
        scope = CoroutineScope(SupervisorJob() + component.applicationScopeProvider.get().coroutineContext)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra yields null, so nothing happens. A name that is not a State makes
        // valueOf throw.
        when (intent?.getStringExtra(EXTRA_STATE)?.let { State.valueOf(it) }) {
            State.Start -> {
                // A new monitor starts only when none is active, so repeated Start commands do not
                // stack monitors.
                if (monitor?.isActive != true) monitor = scope.launch { monitorConnectStateLambda() }
                // runCatching swallows any connect failure, so it never reaches the scope.
                scope.launch { runCatching { disconnectTunnelUseCase.connect() } }
            }
            // Stop only disconnects; the monitor keeps running until the service is destroyed.
            State.Stop -> scope.launch { disconnectTunnelUseCase.execute() }
            null -> Unit
        }
        // START_NOT_STICKY means a killed service is not restarted until a new command arrives.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Cancelling the scope ends the monitor and any pending connect or disconnect.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_STATE = "state"
        const val EXTRA_AUTO_START = "autoStart"
    }
}
