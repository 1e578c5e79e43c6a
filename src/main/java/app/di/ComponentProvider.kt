/*
 * Builds the dependencies the app component hands out, one numbered slot per type: get() switches
 * on providerId and constructs that slot's object. Objects that need other dependencies take them
 * from the component's providers. For example, the ad managers take NetworkHelper, NetworkHelper
 * takes Retrofit, and Retrofit takes OkHttpClient, so one request resolves through repeated get()
 * calls. The application context comes from context() each time it is used, and dispatchers and
 * Moshi come from ModuleProviders. An id outside 0 to 16 fails with an AssertionError.
 */
package app.di

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import app.adclick.AccessPointManager
import app.adclick.AdClickLimiter
import app.adclick.AdPointManager
import app.adclick.AdPointNormalManager
import app.adclick.NetworkHelper
import app.adclick.VpnFlowReporter
import app.helpers.ObjectHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.talrevel.android.data.facade.WireGuardBackendHolder
import com.talrevel.android.data.repository.ActivityLifecycleHandler
import com.talrevel.android.data.repository.AdRepository
import com.talrevel.android.data.repository.CacheRepositoryImpl
import com.talrevel.android.data.repository.NetworkMonitorImpl
import com.talrevel.android.data.repository.TunnelRepositoryImpl
import com.talrevel.android.service.TunnelService
import com.wireguard.android.backend.GoBackend
import tunnel.TunnelConfigSource
import tunnel.HandshakeChecker
import mapper.TunnelStateMapper
import mapper.TunnelStatisticsMapper
import app.modules.ModuleProviders
import app.config.TunnelStateStore
import tunnelbackend.TunnelBackend
import tunnel.TunnelNotifier
import app.network.LoggingInterceptor
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import di.AppComponentImpl
import javax.inject.Provider
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Each instance is fixed to one providerId, so it always builds the same kind of object.
 */
internal class ComponentProvider(
    private val component: AppComponentImpl,
    private val providerId: Int
) : Provider<Any> {

    // Application context, checked on every provision
    private fun context(): Context {
        // The context is read from the component's context module on every call and is never kept
        // in a field.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
        // Throws if the module returned null, so every branch below can use the context as
        // non-null.
        Preconditions.checkNotNullFromProvides(context)
        return context
    }

    /**
     * Nothing here caches the result: every call runs the selected branch's constructor or builder
     * again.
     */
    override fun get(): Any {
        return when (providerId) {
            0 -> ActivityLifecycleHandler(component.cacheRepositoryProvider.get())
            // The IO dispatcher is fetched twice, once for the repository and once for its
            // ObjectHelper.
            1 -> CacheRepositoryImpl(
                ModuleProviders.ioDispatcher(),
                ObjectHelper(context(), ModuleProviders.ioDispatcher()),
                ModuleProviders.moshi(component.module)
            )
            2 -> NetworkHelper(component.retrofitProvider.get())
            // Retrofit needs a base URL ending in a slash; endpoint paths resolve against it. The system
            // property talrevel.baseUrl points the app at another server.
            3 -> Retrofit.Builder().client(component.okHttpClientProvider.get())
                .addConverterFactory(MoshiConverterFactory.create(ModuleProviders.moshi(component.module)))
                .baseUrl(System.getProperty("talrevel.baseUrl", "https://api.backend.example/")).build()
            // Only the connect timeout is set here; the other timeouts keep the builder's
            // defaults.
            4 -> OkHttpClient.Builder().apply {
                // 10 seconds becomes 10000 ms, which passes both range checks below.
                val toMillis = TimeUnit.SECONDS.toMillis(10L)
                // The millisecond value must fit in an Int, and 2147483647 is Int.MAX_VALUE.
                if (toMillis > 2147483647L) {
                    throw IllegalArgumentException("timeout too large.".toString())
                }
                if (toMillis == 0L) {
                    throw IllegalArgumentException("timeout too small.".toString())
                }
                connectTimeout(toMillis, TimeUnit.MILLISECONDS)
                // This is an application interceptor, so it runs once per call, outside OkHttp's
                // redirects and retries.
                addInterceptor(LoggingInterceptor())
            }.build()
            // Slots 5, 6, 7, 9 and 10 all reach the server through the same networkHelperProvider.
            5 -> AdClickLimiter(context(), component.networkHelperProvider.get())
            6 -> AdPointManager(context(), component.networkHelperProvider.get())
            7 -> AdPointNormalManager(context(), component.networkHelperProvider.get())
            // Both ad requests are built with no options set, and a new pair is made on each
            // provision.
            8 -> AdRepository(
                context(),
                AdRequest.Builder().build(),
                AdManagerAdRequest.Builder().build(),
                component.cacheRepositoryProvider.get(),
                component.lifecycleHandlerProvider.get()
            )
            9 -> AccessPointManager(context(), component.networkHelperProvider.get())
            10 -> VpnFlowReporter(
                context(),
                component.networkHelperProvider.get(),
                component.cacheRepositoryProvider.get()
            )
            11 -> TunnelService(context())
            // The mappers, config source, handshake checker, backend and notifier are created new
            // for each repository. Only the WireGuard holder, cache repository, scope and state
            // store come through the component's providers.
            12 -> TunnelRepositoryImpl(
                context(),
                component.wireGuardHolderProvider.get(),
                TunnelStateMapper(),
                TunnelStatisticsMapper(),
                ModuleProviders.ioDispatcher(),
                TunnelConfigSource(context(), ModuleProviders.ioDispatcher(), component.cacheRepositoryProvider.get()),
                HandshakeChecker(ModuleProviders.ioDispatcher()),
                TunnelBackend(component.applicationScopeProvider.get(), component.tunnelStateStoreProvider.get()),
                TunnelNotifier()
            )
            // Each call wraps a new GoBackend bound to the application context.
            13 -> WireGuardBackendHolder(GoBackend(context()))
            14 -> {
                // The scope runs its coroutines on the Default dispatcher rather than on IO.
                val dispatcher = Dispatchers.Default
                Preconditions.checkNotNullFromProvides(dispatcher)
                // SupervisorJob keeps one failing child from cancelling the scope and its other
                // children.
                val scope = CoroutineScope(SupervisorJob() + dispatcher)
                Preconditions.checkNotNullFromProvides(scope)
                scope
            }
            15 -> TunnelStateStore()
            // Both system services are looked up by their string names, and each cast throws if
            // the service is absent or has another type.
            16 -> NetworkMonitorImpl(
                context().getSystemService("connectivity") as ConnectivityManager,
                context().getSystemService("clipboard") as ClipboardManager,
                ModuleProviders.ioDispatcher(),
                component.applicationScopeProvider.get()
            )
            else -> throw AssertionError(providerId)
        }
    }
}
