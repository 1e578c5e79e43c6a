/*
 * Provides the screen content for a scaffold. It receives padding, a composer and change bits, and
 * either skips or builds a nav host. The host starts at the "splash" route in "appGraph", bound to
 * the stored controller. It gets four transition functions from NavTransitionLambda kinds 2 to 5,
 * each built from graphIndex as the offset and inverted as the direction flag. These instances are
 * kept in the composer and rebuilt only when those inputs change.
 */
package app.navigation

import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.m0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.platform.o0_2
import androidx.navigation.d0_2

import g0.j_2

import app.region.AppBarComposables

import kotlin.jvm.internal.Lambda

class SplashNavContent(
    @JvmField val navController: d0_2,
    @JvmField val inverted: Boolean,
    @JvmField val graphIndex: Int,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        val scaffoldPadding = p0 as m0_2
        val composer = p1 as i_2
        val bits = (p2 as Number).toInt().let {
            // If bits 0xE carry no padding information, the value is set to 4 when f reports true
            // for the padding, and to 2 otherwise.
            if (it and 0xE == 0) it or (if ((composer as y_2).f(scaffoldPadding)) 4 else 2) else it
        }
        // The content is skipped through V only when the masked bits equal 0x12 and C returns
        // true. Any other combination rebuilds the nav host.
        if (bits and 0x5B != 0x12 || !(composer as y_2).C()) {
            val navHostModifier = k0_2.c(j_2.b, scaffoldPadding)
            val composerImpl = composer as y_2
            // sentinel for an empty remembered slot
            val empty = com.google.common.reflect.z_2.c
            // For each transition, a new NavTransitionLambda is created and stored through m0 when
            // f reports true for inverted or graphIndex, or when the stored value is the empty
            // sentinel. Otherwise the earlier instance is reused, so the transitions keep their
            // identity across recompositions.
            AppBarComposables.navHost(
                navController, "splash", navHostModifier,
                null, "appGraph",
                composerImpl.a0(511388516).let { composerImpl.f(inverted) or composerImpl.f(graphIndex) }.let { k -> composerImpl.F().let { prev -> if (k || prev === empty) NavTransitionLambda(graphIndex, 2, inverted).also { composerImpl.m0(it) } else prev }.also { composerImpl.u(false) } } as (Any?) -> Any?,
                composerImpl.a0(511388516).let { composerImpl.f(inverted) or composerImpl.f(graphIndex) }.let { k -> composerImpl.F().let { prev -> if (k || prev === empty) NavTransitionLambda(graphIndex, 3, inverted).also { composerImpl.m0(it) } else prev }.also { composerImpl.u(false) } } as (Any?) -> Any?,
                composerImpl.a0(511388516).let { composerImpl.f(inverted) or composerImpl.f(graphIndex) }.let { k -> composerImpl.F().let { prev -> if (k || prev === empty) NavTransitionLambda(graphIndex, 4, inverted).also { composerImpl.m0(it) } else prev }.also { composerImpl.u(false) } } as (Any?) -> Any?,
                composerImpl.a0(511388516).let { composerImpl.f(inverted) or composerImpl.f(graphIndex) }.let { k -> composerImpl.F().let { prev -> if (k || prev === empty) NavTransitionLambda(graphIndex, 5, inverted).also { composerImpl.m0(it) } else prev }.also { composerImpl.u(false) } } as (Any?) -> Any?,
                o0_2(navController, 11), composerImpl, 24632, 8
            )
        } else {
            (composer as y_2).V()
        }
        // The lambda always returns Unit, whether or not the content was skipped.
        return Unit
    }
}
