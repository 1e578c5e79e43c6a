/*
 * Collects the flow in the caller's coroutine and passes each value to an i3_2 made from the state
 * with argument 3.
 */
package app.lifecycle

import androidx.compose.runtime.i3_2
import androidx.compose.runtime.t1_2
import kotlinx.coroutines.flow.Flow

internal class CollectFlowLambda(
    private val flow: Flow<Any>,
    private val state: t1_2<Any>
) {

    suspend operator fun invoke() {
        flow.collect(i3_2(state, 3))
    }
}
