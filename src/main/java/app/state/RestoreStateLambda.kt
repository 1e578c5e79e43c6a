/*
 * Reads both State holders on each call so the latest saver and value are used, and saves within a
 * new SaverScopeImpl.
 */
package app.state

import androidx.compose.runtime.State

class RestoreStateLambda(
    val stateRef: State<SaveableLazyState>,
    val valueRef: State<Any?>,
    val keyHolder: SaveRegistry
) : Function0<Any?> {
    override fun invoke(): Any? {
        val state = stateRef.value
        val scope = SaverScopeImpl(keyHolder)
        return state.save.invoke(scope, valueRef.value)
    }
}
