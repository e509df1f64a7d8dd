/*
 * Holds the camera use cases and provider that CameraBindTask fills in, and binds them to a
 * lifecycle. bindCamera clears the provider's earlier bindings and binds preview, capture and
 * analysis. It then attaches the preview to the view's surface. Any exception goes to
 * onErrorBinding together with a CameraRebindTask, so the caller can repeat the same bind by
 * running that task.
 */
package app.camera

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.impl.LensFacingCameraFilter
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import app.ar.lipstick.LipFaceDetectionTask
import androidx.camera.core.CameraFilter
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import java.util.concurrent.Executors

class CameraController(
    context: Context,
    private val onErrorBinding: (Exception, Runnable?) -> Unit,
) {
    var preview: Preview? = null
    var cameraProvider: ProcessCameraProvider? = null
    val cameraSelector =
        CameraSelector.Builder().apply {
            addCameraFilter(LensFacingCameraFilter(0))
        }.build()
    /**
     * This is one worker thread, so analyzer calls run in sequence and off the main thread.
     */
    val executor = Executors.newSingleThreadExecutor()
    var imageAnalysis: ImageAnalysis? = null
    /**
     * bindCamera reads this field inside its try. If it is read before CameraBindTask sets it, the
     * lateinit exception reaches onErrorBinding rather than crashing.
     */
    lateinit var imageCapture: ImageCapture
    var analyzer: LipFaceDetectionTask? = null
    val faceTask: LipFaceDetectionTask? get() = analyzer
    var isReady: Boolean = false

    fun bindCamera(
        lifecycleOwner: LifecycleOwner,
        previewView: PreviewView,
        cameraXHolder: ProcessCameraProvider?,
        cameraSelector: CameraSelector,
    ) {
        try {
            // Unbinding first lets a retry, or a second bind, start from a clean provider. If the
            // provider is null, the safe calls skip both steps and never evaluate the use-case
            // arguments.
            cameraXHolder?.unbindAll()
            cameraXHolder
                ?.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview,
                    imageCapture,
                    imageAnalysis,
                )
            // The surface is attached only after binding succeeded. If preview is null, this step
            // is skipped.
            preview?.setSurfaceProvider(previewView.surfaceProvider)
        } catch (exc: Exception) {
            // The rebind task captures the same arguments, so running it repeats this exact call.
            onErrorBinding(exc, CameraRebindTask(this, lifecycleOwner, previewView, cameraXHolder, cameraSelector))
        }
    }
}
