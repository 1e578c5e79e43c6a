/*
 * Holds the arguments of one of several composable calls, picked by c, and forwards them when
 * invoked with a composer and change bits. The constructors set c to 0, 1, 3 or 4, and only the
 * one taking kind can select body 2 or the final branch. The typed invoke reads e, p, o, s, t and
 * u as first to fifth and callback, so each constructor places its parameters where they line up
 * with the callee's argument order. Most bodies pass q or 1 through y9.b_2.O along with r; body 3
 * instead builds padding values and hands them to its content.
 */
package androidx.compose.animation

import androidx.compose.animation.core.i1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class j_2: Lambda<Any?>, wb.p_2 {

    constructor(
        transition: i1_2,
        modifier: g0.m_2,
        transform: wb.l_2,
        alignment: g0.c_2,
        keySelector: wb.l_2,
        content: wb.r_2,
        changedFlags: Int,
        defaultFlags: Int,
    ) : super(2) {
        c = 0
        e = transition
        p = modifier
        o = transform
        t = alignment
        s = keySelector
        u = content
        q = changedFlags
        r = defaultFlags
    }

    constructor(
        transition: i1_2,
        visible: wb.l_2,
        modifier: g0.m_2,
        enter: i0_2,
        exit: k0_2,
        content: wb.q_2,
        changedFlags: Int,
        defaultFlags: Int
    ) : super(2) {
        c = 1
        e = transition
        o = visible
        p = modifier
        s = enter
        t = exit
        u = content
        q = changedFlags
        r = defaultFlags
    }

    /**
     * The two lists are only tested for emptiness; pixels is stored in q and changedFlags in r,
     * the reverse of how the other constructors use those fields.
     */
    constructor(
        insetsSource: androidx.compose.foundation.layout.d1,
        density: androidx.compose.ui.layout.w0_2,
        leadingItems:ArrayList<*>,
        pixels: Int,
        trailingItems: ArrayList<*>,
        trailingPixels: Int?,
        content: wb.q_2,
        changedFlags: Int
    ) : super(2) {
        c = 3
        e = insetsSource
        p = density
        o = leadingItems
        q = pixels
        s = trailingItems
        t = trailingPixels
        u = content
        r = changedFlags
    }

    /**
     * Maps modifier to p, first to e, second to o, third to s and fourth to t, so in invoke they
     * appear as second, first, third, fourth and fifth.
     */
    constructor(
        modifier: g0.m_2,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        callback: lb.a,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int
    ) : super(2) {
        c = kind
        p = modifier
        e = first
        o = second
        s = third
        t = fourth
        u = callback
        q = changedFlags
        r = defaultFlags
    }

    constructor(
        firstAction: wb.a, secondAction: wb.a, thirdAction: wb.a,
        fourthAction: wb.a, fifthAction: wb.a, sixthAction: wb.a,
        changedFlags: Int,
        defaultFlags: Int
    ) : super(2) {
        c = 4
        e = firstAction
        p = secondAction
        o = thirdAction
        s = fourthAction
        t = fifthAction
        u = sixthAction
        q = changedFlags
        r = defaultFlags
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any {

        val unit = lb.i_2.a
        when (c) {
            0 -> invoke(composerArg as Composer?, (changedArg as Number).toInt())
            1 -> invoke(
                composerArg as Composer?,
                (changedArg as Number).toInt()
            )
            2 -> invoke(composerArg as Composer?, (changedArg as Number).toInt())
            3 -> invoke(composerArg as Composer?, (changedArg as Number).toInt())
            4-> invoke(
                composerArg as Composer?, (changedArg as Number).toInt()
            )
            else -> invoke(composerArg as Composer?, (changedArg as Number).toInt())
        }
        return unit
    }
    operator fun invoke(composer: Composer?, changed: Int) {

        val flags = q
        val callback  =u
        val fourth = s
        val fifth = t
        val third = o
        val second = p
        val first = e

        // Any c outside 0 to 4 runs the final branch, which takes the kind constructor's first
        // argument as a String and casts the rest to wb.l_2.
        when (c) {
            0 -> dc.i0_2.c(first as i1_2, second as g0.m_2,
                third as wb.l_2,
                fifth as g0.c_2,
                fourth as wb.l_2,
                callback as wb.r_2,
                composer,
                y9.b_2.O(flags  or 1),
                r)
            // visible, read as third, comes before modifier, read as second, because the visible
            // constructor stored visible in o and modifier in p.
            1 -> x9.c_2.d(first as i1_2, third as wb.l_2, second as g0.m_2,
                fourth as i0_2, fifth as k0_2,
                callback as wb.q_2,
                composer, y9.b_2.O(flags or 1), r)
            2 -> {
                val modifier = second as g0.m_2
                // For the kind constructor these are its first, second and third arguments; its
                // fourth reaches only a1.q_2.y.
                val firstArg = first as k0.k0_2
                val secondArg = third as androidx.compose.material3.z_2
                val thirdArg = fourth as androidx.compose.material3.a0_2
                a1.q_2.y(fifth)
                y9.b_2.b(modifier, firstArg, secondArg,
                    thirdArg, callback as wb.q_2, composer, y9.b_2.O(flags or 1), r)
            }
            3 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.C()) {
                        composerImpl.V()
                        return
                    }
                }
                val runtimeMarker = androidx.compose.runtime.z_2.a
                val insetsSource = first as androidx.compose.foundation.layout.d1
                val density = second as androidx.compose.ui.layout.w0_2
                e7.c_2.q(insetsSource, "<this>")
                e7.c_2.q(density, "density")
                val padding = androidx.compose.foundation.layout.e0_2(insetsSource, density)
                // top is padding.d() when the leading list is empty, otherwise density.D of the
                // pixels held in q.
                val top: Float = if ((third as List<*>).isEmpty()) padding.d() else density.D(flags)
                val bottom:Float
                // bottom uses D(trailingPixels) only when the trailing list is non-empty and
                // trailingPixels is non-null; an empty list or a null falls back to padding.a().
                bottom = if (!(fourth as List<*>).isEmpty() && fifth != null) density.D(fifth as Int) else padding.a()
                val layoutDirection = density.getLayoutDirection()
                e7.c_2.q(layoutDirection, "layoutDirection")
                // start takes b under Ltr and c otherwise, while end takes the opposite method, so
                // for a given direction the two sides call different methods.
                val start = if (layoutDirection == LayoutDirection.Ltr) padding.b(layoutDirection) else padding.c(
                    layoutDirection
                )
                val endDirection = density.getLayoutDirection()
                e7.c_2.q(endDirection, "layoutDirection")
                val end =
                    if (endDirection == LayoutDirection.Ltr) padding.c(endDirection) else padding.b(
                        endDirection
                    )
                // Content gets r shifted right 3 and masked with 0x70: r = 0x380 gives 0x70, and r
                // = 0x10 gives 0.
                val paddingValues = androidx.compose.foundation.layout.n0_2(start, top, end, bottom)
                (callback as wb.q_2).invoke(
                    paddingValues,
                    composer,
                    r shr 3 and 0x70
                )
            }
            // The six actions reach r5.b_2.l in constructor order, the sixth through u.
            4-> r5.b_2.l(
                first as wb.a, second as wb.a, third as wb.a,
                fourth as wb.a, fifth as wb.a, callback as wb.a, composer,
                y9.b_2.O(flags or 1), r)
            else -> cc.d_2.a(second as g0.m_2, first as String,
                third as wb.l_2,
                fourth as wb.l_2,
                fifth as wb.l_2, callback as wb.l_2, composer, y9.b_2.O(flags or 1), r
            )
        }
    }

    @JvmField val e: Any?
    @JvmField val o: Any?
    @JvmField val p: Any?
    @JvmField val q:Int
    /**
     * q is the change bits and r the default bits, except when c = 3, where q holds pixels and r
     * holds the change bits.
     */
    @JvmField val r: Int
    @JvmField val s: Any?
    @JvmField val t: Any?
    // Selects the body run by invoke
    @JvmField val c: Int
    /**
     * Typed lb.a, yet each branch casts it to the wb.r_2, wb.q_2, wb.a or wb.l_2 its callee takes.
     */
    @JvmField val u: lb.a

}
