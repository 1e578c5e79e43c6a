/*
 * Builds the application's object graph lazily. Each field wraps a ComponentProvider for one
 * numeric id in Dagger's DoubleCheck, so the object for that id is made on the first get() and
 * every later get() returns the same instance. Consumers read these fields directly, and nothing
 * is built while the constructor runs. The use-case providers at the end build on the repository
 * providers above them, so asking for a use case first builds, or reuses, the tunnel and cache
 * repositories.
 */
package di

import android.app.Application
import app.adclick.AccessPointManager
import app.adclick.AdClickLimiter
import app.adclick.AdPointManager
import app.adclick.AdPointNormalManager
import app.adclick.NetworkHelper
import app.adclick.VpnFlowReporter
import app.config.TunnelStateStore
import app.di.ComponentProvider
import app.modules.ModuleProviders
import com.talrevel.android.data.facade.WireGuardBackendHolder
import com.talrevel.android.data.repository.ActivityLifecycleHandler
import com.talrevel.android.data.repository.AdRepository
import com.talrevel.android.data.repository.CacheRepositoryImpl
import com.talrevel.android.data.repository.NetworkMonitorImpl
import com.talrevel.android.data.repository.TunnelRepositoryImpl
import com.talrevel.android.domain.usecase.tunnel.MonitorConnectStateUseCase
import com.talrevel.android.domain.usecase.tunnel.TunnelUseCase
import com.talrevel.android.service.TunnelService
import component.UserSignComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dots.MvpDotUtils
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The application component, written by hand: one provider per id of [ComponentProvider], each
 * held once, so every consumer shares the same object.
 */
class AppComponentImpl(application: Application) : VpnApplication_GeneratedInjector, UserSignComponent {
    /**
     * Hilt's module that exposes the Application as the application context.
     */
    @JvmField val contextModule = ApplicationContextModule(application)
    @JvmField val module = ModuleProviders

    @JvmField val activityLifecycleHandlerProvider = provider<ActivityLifecycleHandler>(0)
    /**
     * An alias, not a second provider: both fields return the same handler instance.
     */
    @JvmField val lifecycleHandlerProvider = activityLifecycleHandlerProvider
    @JvmField val cacheRepositoryProvider = provider<CacheRepositoryImpl>(1)
    @JvmField val networkHelperProvider = provider<NetworkHelper>(2)
    @JvmField val retrofitProvider = provider<Retrofit>(3)
    @JvmField val okHttpClientProvider = provider<OkHttpClient>(4)
    @JvmField val adClickLimiterProvider = provider<AdClickLimiter>(5)
    @JvmField val adPointManagerProvider = provider<AdPointManager>(6)
    @JvmField val adPointNormalManagerProvider = provider<AdPointNormalManager>(7)
    @JvmField val adRepositoryProvider = provider<AdRepository>(8)
    @JvmField val accessPointManagerProvider = provider<AccessPointManager>(9)
    @JvmField val vpnFlowReporterProvider = provider<VpnFlowReporter>(10)
    @JvmField val tunnelServiceProvider = provider<TunnelService>(11)
    @JvmField val tunnelRepositoryProvider = provider<TunnelRepositoryImpl>(12)
    @JvmField val wireGuardHolderProvider = provider<WireGuardBackendHolder>(13)
    @JvmField val applicationScopeProvider = provider<CoroutineScope>(14)
    @JvmField val tunnelStateStoreProvider = provider<TunnelStateStore>(15)
    internal val networkMonitorProvider = provider<NetworkMonitorImpl>(16)

    /**
     * The lambda reads the repository providers when it is first called, so the use case shares
     * the repository and cache instances that every other consumer gets.
     */
    @JvmField val tunnelUseCaseProvider: Provider<TunnelUseCase> =
        DoubleCheck.provider(Provider { TunnelUseCase(tunnelRepositoryProvider.get(), cacheRepositoryProvider.get()) })
    @JvmField val monitorConnectStateUseCaseProvider: Provider<MonitorConnectStateUseCase> =
        DoubleCheck.provider(Provider { MonitorConnectStateUseCase(tunnelRepositoryProvider.get()) })
    /**
     * Has no dependencies, yet is still held once, so every holder shares one instance.
     */
    @JvmField val dotUtilsProvider: Provider<MvpDotUtils> = DoubleCheck.provider(Provider { MvpDotUtils() })

    /**
     * The id must be one that ComponentProvider builds a T for. The cast is unchecked, so a
     * mismatch surfaces only where the value is used, as a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> provider(id: Int): Provider<T> = DoubleCheck.provider(ComponentProvider(this, id)) as Provider<T>
}
