package app.ui

import kotlin.jvm.internal.Lambda

// Merged no-argument lambda: kind 0 updates a back callback's enabled flag, any other kind builds a kc.g_2
class DeferredActionLambda(
    val kind: Int,
    val target: Any?,
    val enabled: Boolean
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val callback: androidx.activity.w_2 = target as BackHandlerCallback
            // The flag is updated before the listener runs, so the listener sees the new value. A
            // null listener is skipped.
            callback.a = enabled
            val onEnabledChanged = callback.c
            onEnabledChanged?.invoke()
            Unit
        }
        else -> kc.g_2(target as lc.a0_2, enabled)
    }
}
