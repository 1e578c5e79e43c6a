/*
 * Fills an activity's injected fields from the application's generated component. It does this as
 * an OnContextAvailableListener, which runs during the activity's onCreate, so the fields are set
 * by the time code after super.onCreate uses them. The kind number picks the activity class and
 * the set of providers.
 */
package di

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.internal.GeneratedComponentManager
import com.talrevel.android.presentation.flows.FlowActivity
import com.talrevel.android.presentation.grade.UserGradeActivity
import com.talrevel.android.presentation.home.MvpMainActivity
import com.talrevel.android.presentation.region.RegionActivity
import com.talrevel.android.presentation.set.HelpActivity
import com.talrevel.android.presentation.set.SetActivity
import com.talrevel.android.presentation.sign.GiftActivity
import com.talrevel.android.presentation.sign.SignActivity
import com.talrevel.android.presentation.splash.SplashActivity

/**
 * Injects an activity's fields from the application's component once its context is available.
 * [kind] names the activity class.
 */
class ActivityInjector(private val activity: AppCompatActivity, private val kind: Int) : OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        // Assumes the application is the generated component manager and that its component is
        // AppComponentImpl.
        val c = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl
        // A kind with no case here, such as 3, injects nothing. A kind that does not match the
        // activity's class throws ClassCastException.
        when (kind) {
            // For FlowActivity, kind 1 sets the network helper and the three ad managers.
            1 -> (activity as FlowActivity).apply {
                networkHelper = c.networkHelperProvider.get()
                mvpAdUtilsHelper = c.adClickLimiterProvider.get()
                mvpAdPointUtils = c.adPointManagerProvider.get()
                mvpAdNormalPointUtils = c.adPointNormalManagerProvider.get()
            }
            // For UserGradeActivity, kind 2 injects the same set as kind 1.
            2 -> (activity as UserGradeActivity).apply {
                networkHelper = c.networkHelperProvider.get()
                mvpAdUtilsHelper = c.adClickLimiterProvider.get()
                mvpAdPointUtils = c.adPointManagerProvider.get()
                mvpAdNormalPointUtils = c.adPointNormalManagerProvider.get()
            }
            // For MvpMainActivity, kind 4 takes the most fields: tunnel control, cache, access and
            // flow reporting, the dot utility and the service wrapper, along with the ad managers.
            4 -> (activity as MvpMainActivity).apply {
                mvpAdUtilsHelper = c.adClickLimiterProvider.get()
                tunnelUseCase = c.tunnelUseCaseProvider.get()
                networkHelper = c.networkHelperProvider.get()
                cacheRepository = c.cacheRepositoryProvider.get()
                mvpAdNormalPointUtils = c.adPointNormalManagerProvider.get()
                mvpAdPointUtils = c.adPointManagerProvider.get()
                mvpAccessPointUtils = c.accessPointManagerProvider.get()
                mvpHeartHelper = c.vpnFlowReporterProvider.get()
                mvpDotUtils = c.dotUtilsProvider.get()
                vpnTunnelServiceWrapper = c.tunnelServiceProvider.get()
            }
            // For RegionActivity, kind 5 adds the cache repository to the network helper and ad
            // managers.
            5 -> (activity as RegionActivity).apply {
                mvpAdPointUtils = c.adPointManagerProvider.get()
                cacheRepository = c.cacheRepositoryProvider.get()
                networkHelper = c.networkHelperProvider.get()
                mvpAdUtilsHelper = c.adClickLimiterProvider.get()
                mvpAdNormalPointUtils = c.adPointNormalManagerProvider.get()
            }
            // For HelpActivity, kind 6 gets only the three ad managers, with no network helper.
            6 -> (activity as HelpActivity).apply {
                mvpAdNormalPointUtils = c.adPointNormalManagerProvider.get()
                mvpAdPointUtils = c.adPointManagerProvider.get()
                mvpAdUtilsHelper = c.adClickLimiterProvider.get()
            }
            // For SetActivity, kind 7 gets the same three ad managers as HelpActivity.
            7 -> (activity as SetActivity).apply {
                mvpAdNormalPointUtils = c.adPointNormalManagerProvider.get()
                mvpAdPointUtils = c.adPointManagerProvider.get()
                mvpAdUtilsHelper = c.adClickLimiterProvider.get()
            }
            // For GiftActivity, kind 8 gets the network helper and the ad managers.
            8 -> (activity as GiftActivity).apply {
                mvpAdUtilsHelper = c.adClickLimiterProvider.get()
                mvpAdPointUtils = c.adPointManagerProvider.get()
                networkHelper = c.networkHelperProvider.get()
                mvpAdNormalPointUtils = c.adPointNormalManagerProvider.get()
            }
            // For SignActivity, kind 9 gets the network helper and the ad managers.
            9 -> (activity as SignActivity).apply {
                mvpAdUtilsHelper = c.adClickLimiterProvider.get()
                mvpAdPointUtils = c.adPointManagerProvider.get()
                mvpAdNormalPointUtils = c.adPointNormalManagerProvider.get()
                networkHelper = c.networkHelperProvider.get()
            }
            // For SplashActivity, kind 10 gets no ad managers, only network, access-point and flow
            // reporting helpers, matching its lateinit fields.
            10 -> (activity as SplashActivity).apply {
                networkHelper = c.networkHelperProvider.get()
                mvpAccessPointUtils = c.accessPointManagerProvider.get()
                mvpHeartHelper = c.vpnFlowReporterProvider.get()
            }
        }
    }
}
