/*
 * Wraps DispatchedCollectLambda for the given state and hands it, together with owner and
 * minState, to n0_2 inside a coroutineScope. Before that it checks minState and that the lifecycle
 * is not destroyed.
 */
package app.lifecycle

import androidx.compose.runtime.t1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.n0_2
import androidx.lifecycle.p_2
import androidx.lifecycle.w_2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

internal class RepeatOnLifecycleLambda(
    private val owner: p_2,
    private val minState: Lifecycle.State,
    private val dispatcher: CoroutineContext,
    private val flow: Flow<Any>
) {

    suspend operator fun invoke(value: t1_2<Any>) {
        val dispatchedCollect = DispatchedCollectLambda(dispatcher, flow, value)
        // The check runs on every call, so an INITIALIZED minState throws IllegalArgumentException
        // even when the lifecycle is already destroyed.
        require(minState !== Lifecycle.State.INITIALIZED) { "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state." }
        // A destroyed lifecycle never starts the work
        if ((owner as w_2).c !== Lifecycle.State.DESTROYED) {
            // coroutineScope suspends until that block and any coroutines it launched complete, so
            // invoke returns only after that.
            coroutineScope(n0_2(owner, minState, { dispatchedCollect() }, null))
        }
    }
}
