package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import callback.ResultCallback
import java.util.concurrent.Executor
import kotlin.jvm.internal.f_2
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [MeasurementClient] wraps the platform [MeasurementManager] with suspending calls.
 */
class MeasurementClient(context:Context) : f_2() {

    /**
     * getSystemService returns null where this service is unavailable, and the non-null property
     * type then makes construction throw.
     */
    private val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    /**
     * Suspending method to get the measurement API status.
     *
     * @return The state of measurement API.
     */
    override suspend fun A(): Int {
        // Executor { it.run() } runs each callback directly on the thread that delivers it,
        // without switching threads.
        return suspendCancellableCoroutine { continuation ->
            measurementManager.getMeasurementApiStatus(
                Executor { it.run() },
                ResultCallback(continuation)
            )
        }
    }

    /**
     * Suspending method to trigger the registration of an event source.
     *
     * @param uri the attribution source [Uri].
     * @param inputEvent the [InputEvent] of the interaction, or null.
     */
    override suspend fun S(uri: Uri, inputEvent: InputEvent?) {
        // The resumed value is discarded; the call returns only once the callback resumes the
        // continuation.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(
                uri,
                inputEvent,
                Executor { it.run() },
                ResultCallback(continuation)
            )
        }
    }

    /**
     * Suspending method to trigger the registration of a conversion trigger [Uri].
     *
     * @param uri the attribution trigger uri
     */
    override suspend fun T(uri: Uri) {
        // Like S, this suspends until the callback resumes it, and the value it resumes with is
        // ignored.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(
                uri,
                Executor { it.run() },
                ResultCallback(continuation)
            )
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Unit> { continuation ->
        WebRequests.failWebSource()
    } }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Unit> { continuation ->
        WebRequests.failWebTrigger()
    } }

    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Unit> { continuation ->
        WebRequests.failDeletion()
    } }
}
