/*
 * Suspending wrapper that runs the given action once and discards its result.
 */
package app.home

suspend fun invokeActionCoroutine(action: () -> Any?) {
    action.invoke()
}
