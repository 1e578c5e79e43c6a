/*
 * When run as a disposable effect, registers content under key in the holder and returns a result
 * built from the same content, holder and key.
 */
package app.state

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DisposableKeyLambda(
    val content: PressButtonListener,
    val holder: SaveHolder,
    val key: Any?
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(
        disposableEffectScope: DisposableEffectScope
    ): DisposableEffectResult {
        val registered = holder.registered
        val unregistered = holder.unregistered
        // A key can be registered only once at a time, and a repeat throws. The key is then
        // removed from unregistered before being registered.
        require(!registered.containsKey(key)) {
            "Key $key was used multiple times "
        }
        unregistered.remove(key)
        registered[key] = content
        return androidx.compose.animation.g_2(content, holder, key)
    }
}
