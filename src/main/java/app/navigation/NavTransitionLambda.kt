/*
 * Yields either a signed slide offset or a SlideTransitions enter or exit transition, chosen by
 * kind. The reversed flag flips the direction. Kinds 2 and 3 pass !reversed and kinds 4 and 5 pass
 * reversed, so the two pairs slide opposite ways for the same flag.
 */
package app.navigation

import androidx.compose.animation.s_2

import kotlin.jvm.internal.Lambda

import transition.SlideTransitions

class NavTransitionLambda(
    @JvmField val offset: Int,
    // 0, 1 = signed slide offset, 2, 4 = enter transitions, 3, 5 = exit transitions
    @JvmField val kind: Int,
    @JvmField val reversed: Boolean,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0, 1 -> {
                // The full size passed in is ignored; only the fixed offset is used
                (p0 as Number).toInt()
                // With offset 300 and reversed false, kind 0 gives -300 and kind 1 gives 300.
                // Setting reversed swaps the signs.
                if (kind == 0) {
                    if (!reversed) -offset else offset
                } else {
                    if (reversed) -offset else offset
                }
            }
            2 -> { p0 as s_2; SlideTransitions.slideIn(!reversed, offset) }
            3 -> { p0 as s_2; SlideTransitions.slideOut(!reversed, offset) }
            // The else branch covers kind 5 and also any kind above 5.
            4 -> { p0 as s_2; SlideTransitions.slideIn(reversed, offset) }
            else -> { p0 as s_2; SlideTransitions.slideOut(reversed, offset) }
        }
    }
}
