package androidx.navigation.compose

import androidx.compose.animation.core.j0_2
import androidx.compose.runtime.s0_2
import kotlin.jvm.internal.Lambda

class j_2(
    backStackEntry: androidx.navigation.l_2,
    entries: List<androidx.navigation.l_2>,
    visible: Boolean,
) : Lambda<Any>(1), (s0_2) -> Any {

    @JvmField
    val c: androidx.navigation.l_2 = backStackEntry

    @JvmField
    val e: Boolean = visible

    @JvmField
    val o: List<androidx.navigation.l_2> = entries

    /**
     * The observer gets the entry, the list and the visibility flag.
     */
    override fun invoke(scope: s0_2): Any {
        // Register an observer on the entry's lifecycle; the result holds the entry and the observer
        val observer = `DialogHostKt$PopulateVisibleList$1$1$observer$1`(c, o, e)
        // The observer is registered before returning, so it is active as soon as this scope runs.
        c.t.a(observer)
        return j0_2(8, c, observer)
    }
}
