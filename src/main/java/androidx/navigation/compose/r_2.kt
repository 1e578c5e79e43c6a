/*
 * Four-argument animated content lambda whose kind c decides how the untyped fields e, o and p are
 * read. Kind 0 treats e as the h_2 navigator, o as the StateHolder and p as an n3_2 state holding
 * a list of entries. It draws the last matching entry through ContentSlots.provideEntryContent.
 * Any other kind casts all three fields to callbacks for ChangedFlags.actionScreen.
 */
package androidx.navigation.compose

import androidx.compose.runtime.n3_2
import androidx.compose.ui.platform.o1_2
import flags.ChangedFlags
import kotlin.jvm.internal.Lambda
import saveable.StateHolder
import app.nav.ContentSlots

class r_2(kind: Int, first: Any, second: Any, third: Any) : Lambda<Unit>(4),
    (androidx.compose.animation.n_2, androidx.navigation.l_2, androidx.compose.runtime.i_2, Int) -> Unit {

    @JvmField
    val c: Int = kind

    @JvmField
    val e: Any = first

    @JvmField
    val o: Any = second

    @JvmField
    val p: Any = third

    override fun invoke(
        scope: androidx.compose.animation.n_2,
        entry: androidx.navigation.l_2,
        composer: androidx.compose.runtime.i_2,
        changed: Int
    ) {
        // The change flags are not passed on; a() never checks them, so this lambda never skips.
        a(scope, entry, composer)
    }

    fun a(
        scope: androidx.compose.animation.n_2,
        entry: androidx.navigation.l_2,
        composer: androidx.compose.runtime.i_2
    ) {
        when (c) {
            0 -> {
                androidx.compose.runtime.z_2.a
                val compositionLocal = o1_2.a
                // When the o1_2.a composition local is true, the list comes from the navigator's
                // b().e state; otherwise it comes from the state in p.
                val entries = if ((composer as androidx.compose.runtime.y_2).l(compositionLocal) as Boolean) {
                    (e as h_2).b().e.value as List<androidx.navigation.l_2>
                } else {
                    (p as n3_2<*>).value as List<androidx.navigation.l_2>
                }
                // findLast picks the latest equal entry; if the entry is not in the chosen list,
                // nothing is drawn.
                val lastEntry = entries.findLast { entry == it }
                if (lastEntry != null) {
                    ContentSlots.provideEntryContent(
                        lastEntry,
                        o as StateHolder,
                        ContentSlots.composableLambda(composer, -1425390790, androidx.compose.foundation.gestures.x_2(8, lastEntry, scope)),
                        composer,
                        8 or 448
                    )
                }
                androidx.compose.runtime.z_2.a
            }
            else -> {
                androidx.compose.runtime.z_2.a
                // All three fields must be () -> Unit on this path, or the casts throw.
                ChangedFlags.actionScreen(e as () -> Unit, o as () -> Unit, p as () -> Unit, composer, 0)
            }
        }
    }
}
