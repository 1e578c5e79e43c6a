/*
 * Holds the arguments for one of two composable bodies, picked by c, and runs that body when
 * called with a receiver, a Composer and an Int of change bits, always returning lb.i_2.a. Body 0
 * is the one i_2 builds with an s_2 owner. It records the receiver's z_2.a in the owner's map d
 * under the target state p, then hands the content lambda a remembered n_2. Body 1 remembers an
 * m_2 factory and a v0_2 layout state made from the d0.d_2 receiver, passes them to k_2.c when a
 * holder exists, and ends in p_2.b.
 */
package androidx.compose.animation

import androidx.compose.foundation.gestures.g1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.j1_2
import androidx.compose.runtime.n3_2
import kotlin.jvm.internal.Lambda

class h_2 : Lambda<Any?>, wb.q_2 {

    // Selects the body run by invoke
    @JvmField val c: Int
    /**
     * With c = 0, o, p, q and r hold the s_2 scope, the target state, the e0.t_2 list and the
     * content lambda; with c = 1 they hold the holder, the modifier, the block and the j1_2 state,
     * and e is the caller's change bits in both.
     */
    @JvmField val o: Any?
    @JvmField val p: Any?
    @JvmField val q: Any?
    @JvmField val r: Any?
    @JvmField val e: Int

    constructor(
        scope: s_2,
        targetState: Any?,
        stateList: e0.t_2,
        content: wb.r_2,
        changedFlags: Int,
    ) : super(3) {
        c = 0
        o = scope
        p = targetState
        q = stateList
        r = content
        e = changedFlags
    }

    constructor(
        holder: androidx.compose.foundation.lazy.layout.x_2?,
        modifier: g0.m_2,
        block: wb.p_2,
        changedFlags: Int,
        state: j1_2,
    ) : super(3) {
        c = 1
        o = holder
        p = modifier
        q = block
        e = changedFlags
        r = state
    }

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val unit = lb.i_2.a
        val empty = com.google.common.reflect.z_2.c
        val changedFlags = e
        val content = r
        val unchanged = 2
        val key = p
        val owner = o
        val state = q
        when (c) {
            0 -> {
                val scope = receiver as y_2
                val composer = composerArg as Composer?
                val changed = (changedArg as Number).toInt()
                e7.c_2.q(scope, "\$this\$AnimatedVisibility")
                // Skip when nothing relevant changed and the composer allows skipping
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).f(scope)) 4 else unchanged)
                            else changed) and 0x5b) == 18) {
                    // Worked case: changed = 0x10 with f(scope) false becomes 0x12, which masks
                    // with 0x5b to 18, so C() decides; with f(scope) true it becomes 0x14, masks
                    // to 0x10, and the body runs.
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.C()) {
                        composerImpl.V()
                        return unit
                    }
                }
                val runtimeMarker = androidx.compose.runtime.z_2.a
                val scopeImpl = owner as s_2
                androidx.compose.runtime.u0_2.b(scope, b.g_2(1, state as e0.t_2, key, scopeImpl), composer)
                scopeImpl.d.put(key, (scope as z_2).a)
                val composerImpl = composer as ComposerImpl
                composerImpl.a0(-492369756)
                var remembered = composerImpl.F()
                // F's result is reused unless it is the z_2.c object itself, compared by identity,
                // so the n_2 is built once and later passes get the stored one.
                if (remembered === empty) {
                    remembered = n_2(scope)
                    composerImpl.m0(remembered)
                }
                // content then gets e shifted right 9 and masked with 0x380, moving bits 16 to 18
                // down to bits 7 to 9: e = 0x70000 gives 0x380.
                composerImpl.u(false)
                (content as wb.r_2).invoke(remembered as n_2, key, composer, changedFlags shr 9 and 0x380)
                return unit
            }
            else -> {
                val stateHolder = receiver as d0.d_2
                val composer = composerArg as Composer?
                (changedArg as Number).toInt()
                e7.c_2.q(stateHolder, "saveableStateHolder")
                val runtimeMarker = androidx.compose.runtime.z_2.a
                val stateValue = content as n3_2
                val composerImpl = composer as ComposerImpl
                composerImpl.a0(-492369756)
                var rememberedFactory = composerImpl.F()
                if (rememberedFactory === empty) {
                    rememberedFactory = androidx.compose.foundation.lazy.layout.m_2(stateHolder, g1_2(stateValue, 2))
                    composerImpl.m0(rememberedFactory)
                }
                composerImpl.u(false)
                val factory = rememberedFactory as androidx.compose.foundation.lazy.layout.m_2
                composerImpl.a0(-492369756)
                var rememberedState = composerImpl.F()
                if (rememberedState === empty) {
                    rememberedState = androidx.compose.ui.layout.v0_2(androidx.compose.foundation.lazy.layout.o_2(factory))
                    composerImpl.m0(rememberedState)
                }
                composerImpl.u(false)
                val layoutState = rememberedState as androidx.compose.ui.layout.v0_2
                val holder = owner as androidx.compose.foundation.lazy.layout.x_2?
                composerImpl.a0(-1523808190)
                // The a0 and u calls around this run even with a null holder; k_2.c gets bits 7 to
                // 9 of e moved to bits 1 to 3, plus 0x40 and 0x200, so e = 0x80 gives 0x242.
                if (holder != null) {
                    androidx.compose.foundation.lazy.layout.k_2.c(holder, factory, layoutState, composer, changedFlags shr 6 and 0xe or 0x40 or 0x200)
                }
                composerImpl.u(false)
                val modifier = key as g0.m_2
                val block = state as wb.p_2
                composerImpl.a0(511388516)
                // The non-short-circuit or makes f run on both factory and block on each pass, and
                // the x_2 is rebuilt when either reports true.
                val inputsChanged = composerImpl.f(factory) or composerImpl.f(block)
                var rememberedBlock = composerImpl.F()
                if (inputsChanged || rememberedBlock === empty) {
                    rememberedBlock = androidx.compose.foundation.gestures.x_2(3, factory, block)
                    composerImpl.m0(rememberedBlock)
                }
                composerImpl.u(false)
                // Flags keep bits 4 to 6 of e and set 8: e = 0x30 gives 0x38.
                androidx.compose.ui.layout.p_2.b(layoutState, modifier, rememberedBlock as wb.p_2, composer, changedFlags and 0x70 or 8, 0)
                return unit
            }
        }
    }
}
