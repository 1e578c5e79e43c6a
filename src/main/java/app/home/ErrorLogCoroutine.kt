/*
 * Records an entry through the shared Logger singleton for a flow error.
 */
package app.home

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

suspend fun FlowCollector<*>.errorLogCoroutine(error: Throwable) {
    Logger.instance.log()
}
