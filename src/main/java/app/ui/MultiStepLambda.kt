/*
 * Dispatches on kind to one of eleven branches, each reading its inputs from the three captured
 * slots. Kinds 0 and 1 go through disposableEffect, kinds 4 to 6 go through the typed invoke that
 * places child layouts, and the rest run inline in invoke(Any?). Each cast assumes the caller
 * filled the slots with the types that kind expects. The result depends on the kind: a disposable
 * result, Unit, true, or a nullable entry.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutOrientation
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

// Merged single-argument lambda; [kind] selects which body runs
@Suppress("UNCHECKED_CAST")
class MultiStepLambda(
    val kind: Int,
    val first: Any?, val second: Any?, val third: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Only kinds 0 and 1 arrive here. Kind 0 hands owner and callback to dispatcher.a and returns
     * a PendingCallback tagged 1 around the same callback. Kind 1 builds a g_2 from the state, the
     * raw second slot and the transition.
     */
    fun disposableEffect(scope: androidx.compose.runtime.s0_2): androidx.compose.runtime.r0_2 = when (kind) {
        0 -> {
            val dispatcher = first as androidx.activity.f0_2
            val owner = second as androidx.lifecycle.u_2
            val callback = third as BackHandlerCallback
            dispatcher.a(owner, callback)
            PendingCallback(callback, 1)
        }
        else -> {
            val state = first as e0.t_2
            val transition = third as androidx.compose.animation.s_2
            androidx.compose.animation.g_2(state, second, transition)
        }
    }

    /**
     * Reached only for kinds 4, 5 and 6, so the else branch is kind 6.
     */
    fun invoke(scope: androidx.compose.ui.layout.l0_2) {
        when (kind) {
            4 -> {
                val offsetNode = first as androidx.compose.foundation.layout.l0_2
                // The D flag chooses between l0_2.d, which also receives the placement scope, and
                // l0_2.b. Both get offsets z and A after each passes through density.T.
                if (offsetNode.D) {
                    val placeable = second as androidx.compose.ui.layout.m0_2
                    val density: n1.b_2 = third as androidx.compose.ui.layout.d0_2
                    androidx.compose.ui.layout.l0_2.d(scope, placeable, density.T(offsetNode.z), density.T(offsetNode.A))
                } else {
                    val placeable = second as androidx.compose.ui.layout.m0_2
                    val density: n1.b_2 = third as androidx.compose.ui.layout.d0_2
                    androidx.compose.ui.layout.l0_2.b(placeable, density.T(offsetNode.z), density.T(offsetNode.A), 0.0f)
                }
            }
            5 -> {
                val placeable = first as androidx.compose.ui.layout.m0_2
                val measureScope = second as androidx.compose.ui.layout.d0_2
                val paddingNode = third as androidx.compose.foundation.layout.o0_2
                // The x offset comes from paddingNode.z.b for the current layout direction, and
                // the y offset comes from z.d().
                androidx.compose.ui.layout.l0_2.b(
                    placeable,
                    measureScope.T(paddingNode.z.b(measureScope.layoutDirection)),
                    measureScope.T(paddingNode.z.d()),
                    0.0f
                )
            }
            else -> {
                val measureHelper = first as androidx.compose.foundation.layout.r0_2
                val measureResult = second as androidx.compose.foundation.layout.q0_2
                val layoutDirection = (third as androidx.compose.ui.layout.d0_2).layoutDirection
                val start = measureResult.b
                // Children are placed for indices b up to c exclusive, and main-axis positions are
                // read relative to that start: with b 3 and c 6, indices 3, 4 and 5 read positions
                // 0, 1 and 2.
                for (index in start until measureResult.c) {
                    // The !! throws a NullPointerException if no placeable was stored for an index
                    // in range.
                    val placeable = measureHelper.g[index]!!
                    val parentData = (measureHelper.f[index] as androidx.compose.ui.layout.z_2).b()
                    val rowColumnData = if (parentData is androidx.compose.foundation.layout.s0_2) parentData else null
                    // A child's alignment c, taken from parent data of type s0_2, wins; parent
                    // data of another type, or a null c, falls back to the helper's default e.
                    val alignment: androidx.compose.foundation.layout.k0_2 = rowColumnData?.c ?: measureHelper.e
                    val crossSize = measureHelper.a(placeable)
                    // The space handed to the alignment is measureResult.a minus the child's cross
                    // size: 100 and 40 leave 60.
                    val remaining = measureResult.a - crossSize
                    val horizontal = LayoutOrientation.Horizontal
                    val orientation = measureHelper.a
                    val crossPosition = alignment.b(
                        remaining,
                        if (orientation == horizontal) LayoutDirection.Ltr else layoutDirection,
                        placeable
                    ) + 0
                    val mainPositions = measureResult.d
                    // In a horizontal layout the main position is x and the cross position y; the
                    // vertical case swaps them.
                    if (orientation == horizontal) {
                        androidx.compose.ui.layout.l0_2.b(placeable, mainPositions[index - start], crossPosition, 0.0f)
                    } else {
                        androidx.compose.ui.layout.l0_2.b(placeable, crossPosition, mainPositions[index - start], 0.0f)
                    }
                }
            }
        }
    }

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> disposableEffect(arg as androidx.compose.runtime.s0_2)
        1 -> disposableEffect(arg as androidx.compose.runtime.s0_2)
        2 -> { // graphicsLayer block
            val layer = arg as k0.h0_2
            val firstFactor = first as androidx.compose.runtime.n3_2
            androidx.compose.animation.h0_2.a
            // The first state's value goes to o, the second state's value to both c and e, and
            // field a of the third state's value to y.
            layer.o = (firstFactor.value as Number).toFloat()
            val scaleFactor = second as androidx.compose.runtime.n3_2
            layer.c = (scaleFactor.value as Number).toFloat()
            layer.e = (scaleFactor.value as Number).toFloat()
            layer.y = ((third as androidx.compose.runtime.n3_2).value as k0.s0_2).a
            Unit
        }
        3 -> { // Cancels the animation job when the scroll delta was not fully consumed
            val delta = (arg as Number).toFloat()
            // The delta is flipped by sign, and the result is flipped back to compare in the
            // caller's direction, by size. With sign -1 and delta 10, consuming -6 gives 6, which
            // is less than 10, so the job is cancelled; a delta of -10 with -6 consumed does too.
            val sign = if ((first as androidx.compose.foundation.gestures.f_2).e) 1.0f else -1.0f
            val scaled = sign * delta
            val consumed = (second as androidx.compose.foundation.gestures.b1_2).a(scaled) * sign
            if (kotlin.math.abs(consumed) < kotlin.math.abs(delta)) {
                (third as Job).cancel("Scroll animation cancelled because scroll was not consumed ($consumed < $delta)")
            }
            Unit
        }
        4 -> {
            invoke(arg as androidx.compose.ui.layout.l0_2)
            Unit
        }
        5 -> {
            invoke(arg as androidx.compose.ui.layout.l0_2)
            Unit
        }
        6 -> {
            invoke(arg as androidx.compose.ui.layout.l0_2)
            Unit
        }
        7 -> { // Scroll to an item index
            val indexData = (arg as Number).toInt()
            val items = (first as () -> Any?).invoke() as androidx.compose.foundation.lazy.l_2
            // Valid indices run from 0 to the item count exclusive: with 5 items, 4 passes, and 5
            // or -1 throws before anything is launched.
            if (!(indexData >= 0 && indexData < (items as androidx.compose.foundation.lazy.n_2).c())) {
                val message = "Can't scroll to index $indexData, it is out of bounds [0, ${(items as androidx.compose.foundation.lazy.n_2).c()})"
                throw IllegalArgumentException(message)
            }
            (second as CoroutineScope).launch(
                block = androidx.compose.foundation.lazy.layout.f0_2(
                    third as androidx.compose.foundation.lazy.e_2, indexData, null
                ) as suspend CoroutineScope.() -> Unit
            )
            // launch returns at once, so true is reported before the scroll itself runs.
            true
        }
        8 -> { // Closes the channel and hands every remaining element to the handler
            val cause = arg as Throwable?
            (first as (Any?) -> Any?).invoke(cause)
            val holder = second as j4.o_2
            (holder.c as Channel<Any?>).close(cause)
            while (true) {
                // tryReceive fails once the closed channel is empty, getOrNull turns that failure
                // into null, and the loop stops; a null element also ends the loop.
                val element = (holder.c as Channel<Any?>).tryReceive().getOrNull() ?: break
                (third as (Any?, Any?) -> Any?).invoke(element, cause)
            }
            Unit
        }
        9 -> { // Navigates to the entry's destination and returns the resulting entry
            val backStackEntry = arg as androidx.navigation.l_2
            // A destination that is not a y_2 leaves the result null without calling the
            // navigator.
            val destination = backStackEntry.e as? androidx.navigation.y_2
            var result: androidx.navigation.l_2? = null
            if (destination != null) {
                val navigator = first as androidx.navigation.r0_2
                val arguments = backStackEntry.b()
                val navOptions = second as androidx.navigation.g0_2?
                val navigated = navigator.c(destination, arguments, navOptions)
                // A null from navigator.c also gives null. If the same destination comes back, the
                // incoming entry is reused. Any other destination gets a new entry built from
                // navigated.i applied to the entry's arguments.
                if (navigated != null) {
                    result = if (navigated == destination) {
                        backStackEntry
                    } else {
                        navigator.b().b(navigated, navigated.i(backStackEntry.b()))
                    }
                }
            }
            result
        }
        else -> { // Adds the entry's observer to the fragment's view lifecycle
            // A null owner skips everything and returns Unit.
            if ((arg as androidx.lifecycle.u_2?) != null) {
                val navigator = first as androidx.navigation.fragment.k_2
                val tags = navigator.m() as Iterable<*>
                val fragment = second as Fragment
                // The observer is added only when E0 returns false for the fragment's tag against
                // navigator.m(), and only once the view lifecycle is at least CREATED.
                if (!kotlin.collections.t_2.E0(fragment.tag, tags)) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if ((lifecycle as androidx.lifecycle.w_2).c.isAtLeast(Lifecycle.State.CREATED)) {
                        lifecycle.a(navigator.h.invoke(third as androidx.navigation.l_2) as androidx.lifecycle.t_2)
                    }
                }
            }
            Unit
        }
    }
}
