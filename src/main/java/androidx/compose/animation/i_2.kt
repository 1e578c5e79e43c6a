/*
 * Holds the arguments for one of three composable bodies, picked by c, and runs it through the
 * typed invoke, which the two-argument override calls before returning lb.i_2.a. Body 0 remembers
 * a b0_2 spec, an exit k0_2 and an o_2 element, and builds a modifier from them. It then calls
 * x9.c_2.d with the content wrapped in an h_2 made by that class's first constructor, so h_2's
 * body 0 runs for this state. Bodies 1 and 2 forward their stored arguments, with the change bits
 * passed through y9.b_2.O, to x9.c_2.c and to c0.c_2.e.
 */
package androidx.compose.animation

import androidx.compose.animation.core.i1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

class i_2 : Lambda<Any?>, wb.p_2 {

    constructor(
        transition: i1_2,
        targetState: Any?,
        changedFlags: Int,
        factory: wb.l_2,
        scope: s_2,
        stateList: e0.t_2,
        content: wb.r_2
    ) : super(2) {
        c = 0
        e = transition
        q = targetState
        p = changedFlags
        o = factory
        r = scope
        s = stateList
        t = content
    }

    constructor(
        transition: i1_2,
        visible: wb.l_2,
        modifier: g0.m_2,
        enter: i0_2,
        exit: k0_2,
        content: wb.q_2,
        changedFlags: Int
    ) : super(2) {
        c = 1
        e = transition
        o = visible
        q = modifier
        r = enter
        s = exit
        t = content
        p = changedFlags
    }

    constructor(
        target: c0.c_2,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        changedFlags: Int
    ) : super(2) {
        c = 2
        e = target
        q = first
        o = second
        r = third
        s = fourth
        t = fifth
        p = changedFlags
    }

    /**
     * The three branches make an identical call, so c only matters inside the typed invoke.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val unit = lb.i_2.a
        when (c) {
            0 -> invoke(composerArg as Composer?, (changedArg as Number).toInt())
            1 -> invoke(composerArg as Composer?, (changedArg as Number).toInt())
            else -> invoke(composerArg as Composer?, (changedArg as Number).toInt())
        }
        return unit
    }

    operator fun invoke(composer: Composer?, changed: Int) {

        when (c) {
            0 ->{
                // Runs unless the composer reports nothing changed and allows skipping
                if ((changed and 0xb) != 2 || ! ((composer as ComposerImpl).C())) {
                    // Worked case: changed = 3 masks to 3 and the body runs at once; changed = 6
                    // masks to 2, so C() decides.
                    val runtimeMarker = androidx.compose.runtime.z_2.a
                    val factory = o as wb.l_2
                    val scope = r as s_2
                    val composerImpl = composer as ComposerImpl
                    composerImpl.a0(-492369756)
                    var rememberedSpec:Any? = composerImpl.F()
                    val empty = com.google.common.reflect.z_2.c
                    if (rememberedSpec === empty) {
                        // The spec comes from factory(scope) only when nothing is stored, so it is
                        // built once; its a serves as the enter transition.
                        rememberedSpec =factory.invoke(scope) as b0_2
                        composerImpl.m0((rememberedSpec))
                    }
                    composerImpl.u(false)
                    val spec = rememberedSpec as b0_2
                    val transition = e as i1_2
                    val isTarget = e7.c_2.d(transition.c().c(), q)
                    composerImpl.a0(1157296644)
                    val targetChanged= composerImpl.f(isTarget)
                    var rememberedExit:Any? = composerImpl.F()
                    // The exit is recomputed when f reports that the comparison changed, or when
                    // nothing is stored. It is k0_2.a when e7.c_2.d of transition.c().c() and q is
                    // true, otherwise the b of a fresh factory(scope) result.
                    if (targetChanged || rememberedExit === empty) {
                        rememberedExit = if (e7.c_2.d(transition.c().c(), q)) k0_2.a else (factory.invoke(scope) as b0_2).b
                        composerImpl.m0((rememberedExit))
                    }
                    composerImpl.u(false)
                    val exit = rememberedExit as k0_2
                    composerImpl.a0(-492369756)
                    var rememberedElement:Any? = composerImpl.F()
                    if (rememberedElement === empty) {
                        rememberedElement = o_2(e7.c_2.d(q, transition.d()))
                        composerImpl.m0((rememberedElement))
                    }
                    composerImpl.u(false)
                    val element = rememberedElement as o_2
                    val enter = spec.a
                    val baseModifier = androidx.compose.ui.layout.p_2.i(
                        g0.j_2.b,
                        e_2(spec, 0)
                    )
                    // The o_2 is created once, but its b is rewritten every pass from e7.c_2.d(q,
                    // transition.d()), so the element joined by g stays the same object while
                    // carrying the current result.
                    element.b = e7.c_2.d(
                        q,
                        transition.d()
                    )
                    val fullModifier = baseModifier.g(element)
                    // Flags keep bits 1 to 3 of p and add 0x30000, e.g. p = 6 gives 0x30006.
                    x9.c_2.d(
                        transition,
                        f_2(q, 0),
                        fullModifier, enter,
                        exit,
                        x9.c_2.s(
                            composer,
                            -1894897681,
                            h_2(
                                scope,q, s as e0.t_2, t as wb.r_2, p)), composer,
                        p and 0xe or 0x30000, 0)
            } else {
                (composer as ComposerImpl).V()
            }
        }
            1 -> x9.c_2.c(
                e as i1_2,
                o as wb.l_2,
                q as g0.m_2,
                r as i0_2,
                s as k0_2,
                t as wb.q_2, composer, y9.b_2.O(p or 1))
            else -> {
                // Here 1 is or-ed onto the result of O, whereas body 1 passes p or 1 into O: p = 4
                // gives O(4) or 1 here against O(5) there.
                e7.c_2.q(composer,"nc")
                (e as c0.c_2).e(
                q,
                o,
                r,
                s,
                t,
                composer, y9.b_2.O(p) or 1
            )}
        }

    }

    /**
     * In every constructor, e is the transition or c0.c_2 target and p is the caller's change
     * bits; o, q, r, s and t hold the rest in the slots each branch reads.
     */
    @JvmField val e: Any?
    @JvmField val q: Any?
    @JvmField val p:Int
    @JvmField val o:Any?
    @JvmField val r:Any?
    @JvmField val s:Any?
    @JvmField val t:Any?
    // Selects the body run by invoke
    @JvmField val c:Int

}
