/*
 * Runs one of several dispatches picked by an action number, casting the two untyped fields to
 * what that action needs, whatever their names say. Action 0 processes an image request and posts
 * either the result or an ImageCaptureException to the callback executor. Action 2, action 3 and
 * any other value each forward a single call.
 */
package app.tasks

import androidx.camera.core.ImageCaptureException
import androidx.fragment.app.SpecialEffectsController
import app.controller.TokenController
import app.executors.ExecutorProvider
import app.runnables.AddOptionsTask
import app.token.Token
import com.renlelio.android.order.presentation.OrderHistoryViewModel

class DispatchRunnable(
    @JvmField val action: Int,
    @JvmField val mainThreadExecutor: Any,
    @JvmField val capture: Any
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val imageCapture = mainThreadExecutor as ImageProcessor
                val imageProxy = capture as ImageProcessor.Request
                // Taken before the try so the error tasks below are handed the same callback
                // result as the success path.
                val image = imageProxy.callback()

                try {
                    // a request without a callback is reported as a failed processing
                    imageProxy.callback()!!

                    // On success, both the callback result and the processed output go to the
                    // callback executor.
                    val bitmapImage = imageCapture.process(imageProxy)
                    ExecutorProvider.callbackExecutor().execute(androidx.camera.camera2.internal.compat.q_2(1, image, bitmapImage))
                } catch (e: ImageCaptureException) {
                    ExecutorProvider.callbackExecutor().execute(AddOptionsTask(3, image, e))
                } catch (e: OutOfMemoryError) {
                    // Low memory and other runtime failures are wrapped in an
                    // ImageCaptureException with code 0, while one thrown by processing is passed
                    // on unchanged.
                    val imageCaptureError = ImageCaptureException(0, "Processing failed due to low memory.", e)
                    ExecutorProvider.callbackExecutor().execute(AddOptionsTask(3, image, imageCaptureError))
                } catch (e: RuntimeException) {
                    val imageCaptureError = ImageCaptureException(0, "Processing failed.", e)
                    ExecutorProvider.callbackExecutor().execute(AddOptionsTask(3, image, imageCaptureError))
                }

            }
            2 -> {
                SpecialEffectsController.a(mainThreadExecutor as SpecialEffectsController, capture as SpecialEffectsController.b_2)
            }
            3 -> {
                (mainThreadExecutor as TokenController).dispatcher.dispatch(capture as Token, 3)
            }

            else -> {
                (mainThreadExecutor as OrderHistoryViewModel).loadOrders((capture as String), true)
            }
        }
    }
}
