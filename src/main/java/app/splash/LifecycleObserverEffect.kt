/*
 * Serves as the body of a Compose DisposableEffect. Each call wraps the six callbacks in a new
 * LifecycleCallbackObserver, adds it to the owner's lifecycle and removes that same observer when
 * the effect is disposed.
 */
package app.splash

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val onResumeAction: wb.a,
    private val onPauseAction: wb.a,
    private val onDestroyAction: wb.a,
    private val onStopAction: wb.a,
    private val onAdDismissed: wb.a,
    private val advertiseData: wb.a
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleCallbackObserver(
            onResume = onResumeAction,
            onPause = onPauseAction,
            onDestroy = onDestroyAction,
            onStop = onStopAction,
            onAdDismissed = onAdDismissed,
            advertiseData = advertiseData,
            )
        lifecycleOwner.lifecycle.addObserver(observer)
        // Returning the onDispose result ties removal to the effect leaving composition or
        // restarting, so each observer is removed when its own effect ends.
        return scope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
