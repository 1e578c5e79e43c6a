/*
 * Collects the flow into the state, switching coroutine context first only when a dispatcher is
 * given.
 */
package app.lifecycle

import androidx.compose.runtime.i3_2
import androidx.compose.runtime.t1_2
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class DispatchedCollectLambda(
    private val dispatcher: CoroutineContext,
    private val flow: Flow<Any>,
    private val state: t1_2<Any>
) {

    suspend operator fun invoke() {
        // With no dispatcher, the flow is collected in place through i3_2 with argument 2, not 3
        // as in CollectFlowLambda.
        if (dispatcher == EmptyCoroutineContext) {
            flow.collect(i3_2(state, 2))
        } else {
            withContext(dispatcher) { CollectFlowLambda(flow, state)() }
        }
    }
}
