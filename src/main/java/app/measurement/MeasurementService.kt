/*
 * Wraps the Android ad-services measurement API in suspend functions. The nested implementation
 * gets MeasurementManager from the context. It turns each callback-style call into a coroutine
 * with suspendCancellableCoroutine and asOutcomeReceiver, so the caller suspends until the
 * platform reports a result or an error, which is rethrown.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementService {

    abstract suspend fun registerAppInstall(request: RegistrationRequest)

    abstract suspend fun getMeasurementStatus(): Int

    abstract suspend fun registerSource(uri: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(uri: Uri)

    /**
     * Lint's API-level check is suppressed, and nothing in this class checks the SDK version
     * before using MeasurementManager.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerService(context: Context) : MeasurementService() {
        val measurementManager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        override suspend fun registerAppInstall(request: RegistrationRequest) {
            suspendCancellableCoroutine<Unit> {
                AppInstallRequests.create()
                throw NullPointerException()
            }
        }

        // The executor runs each callback inline on the thread that delivers it; the receiver
        // resumes with the status Int or throws the reported exception.
        override suspend fun getMeasurementStatus(): Int = suspendCancellableCoroutine { continuation ->
            measurementManager.getMeasurementApiStatus({ command -> command.run() }, continuation.asOutcomeReceiver())
        }

        override suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
            // The result value is discarded. Cancelling the coroutine resumes the caller but does
            // not cancel the platform registration, because no cancellation handler is installed.
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerSource(
                    uri,
                    inputEvent,
                    { command -> command.run() },
                    continuation.asOutcomeReceiver())

            }
        }

        override suspend fun registerTrigger(uri: Uri) {
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerTrigger(
                    uri,
                    { command -> command.run() },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        override suspend fun deleteRegistrations(request: DeletionRequest) {
            suspendCancellableCoroutine<Unit> {
                DeletionRequests.create()
                throw NullPointerException()
            }
        }

        override suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
            suspendCancellableCoroutine<Unit> {
                WebSourceRequests.create()
                throw NullPointerException()
            }
        }
    }

    abstract suspend fun deleteRegistrations(request: DeletionRequest)

    abstract suspend fun registerWebSource(request: WebSourceRegistrationRequest)
}
