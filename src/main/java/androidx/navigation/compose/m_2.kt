/*
 * Two-argument composable lambda whose kind c picks one of two calls to
 * ContentSlots.saveableStateProvider, each with the state holder e and the content o; p holds the
 * caller's change flags.
 */
package androidx.navigation.compose

import flags.ChangedFlags
import kotlin.jvm.internal.Lambda
import saveable.StateHolder
import app.nav.ContentSlots

class m_2(
    stateHolder: StateHolder,
    content: (androidx.compose.runtime.i_2, Int) -> Unit,
    changedFlags: Int,
    kind: Int
) : Lambda<Unit>(2), (androidx.compose.runtime.i_2, Int) -> Unit {

    @JvmField
    val c: Int = kind

    @JvmField
    val e: StateHolder = stateHolder

    @JvmField
    val o: (androidx.compose.runtime.i_2, Int) -> Unit = content

    @JvmField
    val p: Int = changedFlags

    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        when (c) {
            0 -> {
                // Only kind 0 may skip: when the flags masked by 0xb equal 2 and C() is true, V()
                // runs and the provider is not called.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.y_2
                    if (composerImpl.C()) {
                        composerImpl.V()
                        return
                    }
                }
                androidx.compose.runtime.z_2.a
                // The provider's flags come from p: (p shr 3) and 0x70, with bit 8 set; for
                // example p = 0x380 gives 0x70 or 8 = 0x78.
                ContentSlots.saveableStateProvider(e, o, composer, (p shr 3) and 0x70 or 8)
                return
            }
            else -> {
                // This path has no skip check and passes p with bit 1 set through
                // ChangedFlags.updateChangedFlags; for example p = 0 passes updateChangedFlags(1).
                ContentSlots.saveableStateProvider(e, o, composer, ChangedFlags.updateChangedFlags(p or 1))
                return
            }
        }
    }
}
