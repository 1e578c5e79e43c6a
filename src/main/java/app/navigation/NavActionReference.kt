/*
 * Wraps a navigation controller as a no-argument callable that either opens one of three fixed
 * routes or pops the back stack. The same variant switch picks the superclass metadata (owner
 * class, function name, JVM signature, flags) and the action invoke performs, so the two stay in
 * step only while both switches use the same numbers.
 */
package app.navigation

import androidx.navigation.d0_2
import androidx.navigation.r_2

import app.nav.ContentSlots

import app.region.AppBarComposables

import connection.ConnectionFailNavigation

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Variants 2, 3 and 4 map to the about-us, region and connection-fail routes. Any other value,
 * such as 0, falls through to popBackStack on the receiver.
 */
class NavActionReference(r: d0_2, @JvmField val variant: Int) :
    AdaptedFunctionReference(
        0, r,
        when(variant) { 2 -> ContentSlots::class.java
            3 -> AppBarComposables::class.java
            4 -> ConnectionFailNavigation::class.java
            else -> d0_2::class.java },
        when(variant) { 2 -> "navigateToAboutUs"; 3 -> "navigateToRegion"; 4 -> "navigateToConnectionFail"; else -> "popBackStack" },
        when(variant) { 2 -> "navigateToAboutUs(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V"
            3 -> "navigateToRegion(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V"
            4 -> "navigateToConnectionFail(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V"
            else -> "popBackStack()Z" },
        if (variant in 2..4) 1 else 8
    ), () -> Unit {
    override fun invoke() {
        when(variant) {
            2 -> r_2.k(receiver as d0_2, "aboutUs", null)
            3 -> r_2.k(receiver as d0_2, "region", null)
            4 -> r_2.k(receiver as d0_2, "connectionFail", null)
            // pops the back stack
            else -> (receiver as d0_2).l()
        }
    }
}
