/*
 * Accepts any value when the holder has no provider; otherwise the provider's canSave decides.
 */
package app.state

class KeyFilterLambda(val holder: SaveHolder) : Function1<Any, Boolean> {
    override fun invoke(it: Any): Boolean = holder.provider?.canSave(it) ?: true
}
