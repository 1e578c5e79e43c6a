package androidx.navigation.compose

import kotlinx.coroutines.flow.FlowCollector

class a0_2(
    @JvmField val c: FlowCollector<List<androidx.navigation.l_2>>
) : FlowCollector<List<androidx.navigation.l_2>> {

    /**
     * The filtered list is emitted even when empty, so each upstream list yields exactly one
     * downstream emission.
     */
    override suspend fun emit(value: List<androidx.navigation.l_2>) {
        // Keep only the entries whose destination belongs to the "composable" navigator
        val filtered = value
            .filter { entry ->
                val dest = entry.e
                dest.c == "composable"
            }

        // An empty result is still forwarded; order of the kept entries matches the input list.
        c.emit(filtered)
    }
}
