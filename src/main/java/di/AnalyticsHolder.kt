/*
 * Hands ad callbacks the application, exposed both as itself and as their ad-point reporter.
 */
package di

import com.talrevel.android.VpnApplication

/** Gives the ad callbacks the application and its ad-point reporter. */
class AnalyticsHolder(@JvmField val application: VpnApplication) {
    @JvmField
    val adPointProvider: VpnApplication = application
}
