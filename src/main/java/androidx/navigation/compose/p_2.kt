/*
 * Zero-argument callbacks over a navigation controller, with the kind c choosing the action. Kinds
 * 0, 1 and 3 call e.l(). Before that, kind 1 passes true and "key_reconnect_flag" to the handle
 * found in the w of the entry from h(), and kind 3 passes "1" and "isFromRegion". Kind 2 navigates
 * to "home" and any other kind to "region", each with its own route options.
 */
package androidx.navigation.compose

import androidx.lifecycle.s0_2
import androidx.navigation.d0_2
import kotlin.jvm.internal.Lambda
import navoptions.NavOptionsFactory
import routes.RouteOptions

class p_2(navController: d0_2, kind: Int) : Lambda<Unit>(0), () -> Unit {

    @JvmField
    val c: Int = kind

    @JvmField
    val e: d0_2 = navController

    /**
     * Every kind goes through invoke_2, which does the real branching.
     */
    override fun invoke() {
        when (c) {
            0 -> invoke_2()
            1 -> invoke_2()
            2 -> invoke_2()
            3 -> invoke_2()
            else -> invoke_2()
        }
    }

    fun invoke_2() {
        when (c) {
            0 -> e.l()
            1 -> {
                val entry = e.h()
                // When h() gives null or w holds no handle, the value is not written, but l()
                // still runs.
                if (entry != null) {
                    val handle = entry.w.value as s0_2?
                    handle?.b(true, "key_reconnect_flag")
                }
                e.l()
            }
            2 -> androidx.navigation.r_2.k(e, "home", NavOptionsFactory.build(RouteOptions.homeOptions))
            3 -> {
                val entry = e.h()
                if (entry != null) {
                    val handle = entry.w.value as s0_2?
                    handle?.b("1", "isFromRegion")
                }
                e.l()
            }
            else -> androidx.navigation.r_2.k(e, "region", NavOptionsFactory.build(RouteOptions.regionOptions))
        }
    }
}
