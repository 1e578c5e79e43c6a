/*
 * Runs block and then onComplete, but only for a NoOpDefault target; any other target makes run do
 * nothing.
 */
package app.coroutine

/**
 * 协程任务执行辅助类
 * 它的目的是确保在协程中执行特定目标的代码块。如果目标是 `NoOpDefault`，那么它会执行传入的协程代码块 `block`，
 * 并在代码块执行完成后调用 `onComplete` 回调函数。
 * */
class SuspendBlockRunner(private val target: RunTarget,private val block: suspend () -> Unit,private val onComplete: () -> Unit){
    suspend fun run(){
        if (target is NoOpDefault) {
            block.invoke()
            // Skipped if block throws, since the exception leaves run first.
            onComplete.invoke()
        }
    }
}
