/*
 * Captures the arguments of a composable call and replays them against the composer it is invoked
 * with. The two-argument invoke casts its arguments and calls the typed overload. That overload
 * picks a target by kind: kind 0 takes content as a no-argument function, any other kind as a
 * two-argument one. Both targets get changed with bit 1 set.
 */
package app.ui

import kotlin.jvm.internal.Lambda

// Restartable-group lambda that re-invokes a composable with the captured arguments
@Suppress("UNCHECKED_CAST")
class ComposableWrapperLambda(
    val isOnline: Boolean,
    val content: Function<*>,
    val changed: Int,
    val defaults: Int,
    val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        when (kind) {
            0 -> invoke(composer as androidx.compose.runtime.i_2, (changedFlags as Number).toInt())
            else -> invoke(composer as androidx.compose.runtime.i_2, (changedFlags as Number).toInt())
        }
        return Unit
    }

    fun invoke(composer: androidx.compose.runtime.i_2, changedFlags: Int) {
        when (kind) {
            0 -> y9.b_2.a(isOnline, content as () -> Any?, composer, changed or 1, defaults)
            else -> j9.a.a(isOnline, content as (Any?, Any?) -> Any?, composer, y9.b_2.O(changed or 1), defaults)
        }
    }
}
