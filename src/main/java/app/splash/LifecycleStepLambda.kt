/*
 * Gives each step value one shared instance in the companion object, so callers reuse these
 * objects instead of building new lambdas. invoke picks its behaviour from step with a single when
 * expression.
 */
package app.splash

import android.util.Log
import kotlin.text.CharDirectionality
import r5.HomeContent

/**
 * 按 step 区分的一组无参回调：
 * 1..6 输出对应的生命周期日志，0、7、8 调用 HomeContent.fail()（不会正常返回），
 * 9 返回 Any 的 Class，10 返回以 value 为键的 CharDirectionality 映射表。
 */
class LifecycleStepLambda(private val step: Int) : () -> Any {

    /**
     * Any value outside 0..9, including negatives, falls through to the final branch. Step 10 or
     * step -1 therefore both build a fresh map on every call.
     */
    override fun invoke(): Any = when (step) {
        in 0..8 -> {
            when (step) {
                1 -> Log.d("Lorenzo....", "onCreate")
                2 -> Log.d("Lorenzo....", "onStart")
                3 -> Log.d("Lorenzo....", "onResume")
                4 -> Log.d("Lorenzo....", "onPause")
                5 -> Log.d("Lorenzo....", "onStop")
                6 -> Log.d("Lorenzo....", "onDestroy")
                else -> HomeContent.fail()
            }
            // Makes Unit the branch value, since the inner when's result, such as the Int returned
            // by Log.d, is discarded.
            Unit
        }
        9 -> Any::class.java
        else -> CharDirectionality.values().associateBy { it.value }
    }

    companion object {
        val stepZero = LifecycleStepLambda(0)
        val onCreateStep = LifecycleStepLambda(1)
        val onStartStep = LifecycleStepLambda(2)
        val onResumeStep = LifecycleStepLambda(3)
        val onPauseStep = LifecycleStepLambda(4)
        val onStopStep = LifecycleStepLambda(5)
        val onDestroyStep = LifecycleStepLambda(6)
        val stepSeven = LifecycleStepLambda(7)
        val stepEight = LifecycleStepLambda(8)
        val classToken = LifecycleStepLambda(9)
        val directionalityMap = LifecycleStepLambda(10)
    }
}
