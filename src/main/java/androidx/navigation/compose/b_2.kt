/*
 * Four-argument lambda taking an animation scope, a back stack entry, a nullable composer and
 * change flags; its body only reads a runtime value and draws nothing, and one shared instance is
 * kept in the companion field c.
 */
package androidx.navigation.compose

import kotlin.jvm.internal.Lambda

class b_2 : Lambda<Unit>(4),
    (androidx.compose.animation.n_2, androidx.navigation.l_2, androidx.compose.runtime.i_2?, Int) -> Unit {
    override fun invoke(
        scope: androidx.compose.animation.n_2,
        entry: androidx.navigation.l_2,
        composer: androidx.compose.runtime.i_2?,
        changed: Int
    ) {
        androidx.compose.runtime.z_2.a
    }

    companion object {
        @JvmField
        val c = b_2()
    }
}
