/*
 * Navigator registered as "dialog". Navigating passes each entry to b().h. Popping passes the
 * target and save flag to b().g, then passes every entry listed after the target in b().f to
 * b().c.
 */
package androidx.navigation.compose

import androidx.navigation.g0_2
import androidx.navigation.q0_2
import androidx.navigation.r0_2

@q0_2("dialog")
class l_2 : r0_2() {

    override fun a(): androidx.navigation.y_2 = k_2(this, d_2.a)

    override fun d(entries: List<androidx.navigation.l_2>, navOptions: g0_2?) {
        entries.forEach { entry ->
            b().h(entry)
        }
    }

    override fun i(popUpTo: androidx.navigation.l_2, savedState: Boolean) {
        b().g(popUpTo, savedState)
        // The index is read after g has run; if popUpTo is no longer in the list, indexOf gives -1
        // and every entry is passed on.
        val pivotIndex = b().f.value.indexOf(popUpTo)
        // Every entry after the popped one is handed to c()
        b().f.value.forEachIndexed { index, entry ->
            if (index > pivotIndex) {
                b().c(entry)
            }
        }
    }
}
