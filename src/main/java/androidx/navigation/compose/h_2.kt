/*
 * Navigator registered as "composable". Navigating passes each entry to b().i, and popping passes
 * the target and save flag to b().g. The observable flag c records which of the two ran last: true
 * after a pop, false after a navigate.
 */
package androidx.navigation.compose

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.navigation.g0_2
import androidx.navigation.q0_2
import androidx.navigation.r0_2
import flags.ChangedFlags

@q0_2("composable")
class h_2 : r0_2() {

    // Set to true after a pop and back to false after a navigate
    @JvmField
    val c: ParcelableSnapshotMutableState<Boolean> = ChangedFlags.mutableStateOf(false)

    override fun a(): androidx.navigation.y_2 = g_2(this, c_2.a)

    override fun d(entries: List<androidx.navigation.l_2>, navOptions: g0_2?) {
        entries.forEach { entry ->
            b().i(entry)
        }
        // Assigned even when the entry list is empty, so a navigate with no entries still clears
        // the pop flag.
        c.value = false
    }

    override fun i(popUpTo: androidx.navigation.l_2, savedState: Boolean) {
        b().g(popUpTo, savedState)
        c.value = true
    }
}
