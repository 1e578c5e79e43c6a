/*
 * Runs the wrapped callback only when a value drops from positive to zero or below, for example
 * from 1 to 0.
 */
package app.home

import wb.AdCallback

class ConditionalInvoker(
    private val previous: Int,
    private val current: Int,
    private val task: AdCallback
) : AdCallback {

    override fun invoke() {
        if (previous > 0 && current <= 0) {
            task()
        }
    }
}
