package androidx.navigation.compose

import kotlinx.coroutines.flow.FlowCollector

class b0_2(
    @JvmField val c: FlowCollector<List<androidx.navigation.l_2>>
) : FlowCollector<List<androidx.navigation.l_2>> {

    /**
     * Same filter as a0_2; the result is emitted even when no entry matches.
     */
    override suspend fun emit(value: List<androidx.navigation.l_2>) {
        // Keep only the entries whose destination belongs to the "composable" navigator
        val filtered = value
            .filter { entry ->
                val dest = entry.e
                dest.c == "composable"
            }

        c.emit(filtered)
    }
}
