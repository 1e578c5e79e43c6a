// CombinedContext is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.navigation.compose

import androidx.compose.foundation.layout.w0_2
import androidx.compose.material3.n0_2
import androidx.navigation.d0_2
import com.talrevel.android.R
import coroutine.ContextElement
import coroutine.ContextInterceptor
import coroutine.ExecutionContext
import app.region.AppBarComposables
import interception.InterceptorKey
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import modifiers.EmptyModifier
import palette.AppColors
import saveable.SaveScope
import theme.ColorLocals

/**
 * Two-argument lambda whose kind c picks the behaviour; the companion keeps one shared instance
 * for each kind from 0 through 7.
 */
class n_2(@JvmField val c: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Kind 4 and every other kind return at once, so a() has no effect whatever strings it gets.
     */
    fun a(first: String, second: String) {
        when (c) {
            4 -> return
            else -> return
        }
    }

    /**
     * Generic entry point: each kind casts both arguments to the types it expects, so arguments of
     * other types throw ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (c) {
            0 -> {
                first as SaveScope
                // Kind 0 returns whatever s() gives for the d0_2 passed second.
                return (second as d0_2).s()
            }
            1 -> {
                // Kinds 1, 2 and 3 unbox the flags and go through invoke(composer, changed), which
                // chooses the icon by c.
                invoke(first as androidx.compose.runtime.i_2, (second as Number).toInt())
                return Unit
            }
            2 -> {
                invoke(first as androidx.compose.runtime.i_2, (second as Number).toInt())
                return Unit
            }
            3 -> {
                invoke(first as androidx.compose.runtime.i_2, (second as Number).toInt())
                return Unit
            }
            4 -> {
                a(first as String, second as String)
                return Unit
            }
            5 -> {
                a(first as String, second as String)
                return Unit
            }
            6 -> {
                val acc = first as String
                val element = second as ContextElement
                // Kind 6 folds context elements into a comma-separated string: from an empty
                // accumulator, elements A then B give "A", then "A, B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }
            else -> {
                // Kind 7, and any kind above it, adds an element to a context: any element with
                // the same key is removed first, so the new one replaces it.
                val acc = first as ExecutionContext
                val element = second as ContextElement
                var result: ExecutionContext = element
                val remaining = acc.minusKey(element.key)
                val empty = EmptyCoroutineContext
                // If nothing else remains, the element on its own is the result.
                if (remaining !== empty) {
                    // Keep the interceptor as the outermost element
                    val key = InterceptorKey.INSTANCE
                    val interceptor = remaining.get(key) as ContextInterceptor?
                    if (interceptor == null) {
                        // With no interceptor, the element is placed after the remaining context.
                        result = CombinedContext(remaining, element)
                    } else {
                        val rest = remaining.minusKey(key)
                        // With an interceptor, it is taken out and added back last: remaining
                        // [Name, Interceptor] plus element Job gives ((Name, Job), Interceptor),
                        // and remaining [Interceptor] alone gives (Job, Interceptor).
                        result = if (rest === empty) {
                            CombinedContext(result, interceptor)
                        } else {
                            CombinedContext(CombinedContext(rest, element), interceptor)
                        }
                    }
                }
                return result
            }
        }
    }

    /**
     * Composable overload for the icon kinds: 1 draws the remark image, 2 the menu icon and any
     * other kind the close icon. Each one returns early when the flags masked by 0xb equal 2 and
     * C() is true.
     */
    fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        when (c) {
            1 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.y_2
                    if (skippingComposer.C()) {
                        skippingComposer.V()
                        return
                    }
                }
                androidx.compose.runtime.z_2.a
                // The image's modifier is built by w0_2.f from the empty modifier and the value
                // 40.
                val iconModifier = w0_2.f(EmptyModifier.INSTANCE, 40)
                androidx.compose.foundation.n_2.b(
                    AppBarComposables.painterResource(R.drawable.icon_remark, composer),
                    "Fail",
                    iconModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    440,
                    120
                )
                return
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.y_2
                    if (skippingComposer.C()) {
                        skippingComposer.V()
                        return
                    }
                }
                androidx.compose.runtime.z_2.a
                val painter = AppBarComposables.painterResource(R.drawable.ic_menu, composer)
                val composerImpl = composer as androidx.compose.runtime.y_2
                composerImpl.a0(565737318)
                // AppColors is read from ColorLocals.localColors between a0(565737318) and
                // u(false), and its iconTint colors the menu icon.
                val colors = composerImpl.l(ColorLocals.localColors) as AppColors
                composerImpl.u(false)
                n0_2.a(painter, "Menu", null, colors.iconTint, composer, 56, 4)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.y_2
                    if (skippingComposer.C()) {
                        skippingComposer.V()
                        return
                    }
                }
                androidx.compose.runtime.z_2.a
                val painter = AppBarComposables.painterResource(R.drawable.ic_close, composer)
                val composerImpl = composer as androidx.compose.runtime.y_2
                composerImpl.a0(565737318)
                // This is the same color lookup as kind 2, used with the close painter and the
                // description "Close Dialog".
                val colors = composerImpl.l(ColorLocals.localColors) as AppColors
                composerImpl.u(false)
                n0_2.a(painter, "Close Dialog", null, colors.iconTint, composer, 56, 4)
                return
            }
        }
    }

    /**
     * One instance for each kind: e is 0, o 1, p 2, q 3, r 4, s 5, t 6 and u 7.
     */
    companion object {
        @JvmField
        val e = n_2(0)

        @JvmField
        val o = n_2(1)

        @JvmField
        val p = n_2(2)

        @JvmField
        val q = n_2(3)

        @JvmField
        val r = n_2(4)

        @JvmField
        val s = n_2(5)

        @JvmField
        val t = n_2(6)

        @JvmField
        val u = n_2(7)
    }
}
