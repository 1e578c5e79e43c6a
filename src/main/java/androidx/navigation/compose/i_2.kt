/*
 * Two-argument composable lambda that draws one back stack entry. Unless it skips, it calls u0_2.b
 * keyed on the entry with a foundation r_2 built from tag 16, the dialog navigator and the entry.
 * It then wraps an x_2 content of kind 7 over the destination and entry in a composableLambda and
 * passes that content, with the state holder, to ContentSlots.provideEntryContent.
 */
package androidx.navigation.compose

import androidx.compose.runtime.u0_2
import kotlin.jvm.internal.Lambda
import saveable.StateHolder
import saveable.StateHolderImpl
import app.nav.ContentSlots

class i_2(
    backStackEntry: androidx.navigation.l_2,
    stateHolder: StateHolderImpl,
    dialogNavigator: l_2,
    destination: k_2
) : Lambda<Unit>(2), (androidx.compose.runtime.i_2, Int) -> Unit {

    @JvmField
    val c: androidx.navigation.l_2 = backStackEntry

    @JvmField
    val e: StateHolder = stateHolder

    @JvmField
    val o: l_2 = dialogNavigator

    @JvmField
    val p: k_2 = destination

    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        // When the flags masked by 0xb equal 2 and C() is true, V() runs and nothing below is
        // called.
        if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.y_2).C()) {
            composer.V()
        } else {
            androidx.compose.runtime.z_2.a
            u0_2.b(c, androidx.compose.foundation.r_2(16, o, c), composer)
            val content = ContentSlots.composableLambda(composer, -497631156, androidx.compose.foundation.gestures.x_2(7, p, c))
            ContentSlots.provideEntryContent(c, e, content, composer, 8 or 448)
        }
    }
}
