/*
 * Repeats a bindCamera call with the arguments it failed with. The caller decides when to run it,
 * and another failure produces a fresh rebind task through the same error callback.
 */
package app.camera

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider

/**
 * Try rebind camera again on failure
 */
class CameraRebindTask(
    private val owner: CameraController,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val useCaseGroup: ProcessCameraProvider?,
    private val cameraSelector: CameraSelector,
) : Runnable {
    override fun run() {
        owner.bindCamera(
            lifecycleOwner,
            previewView,
            useCaseGroup,
            cameraSelector,
        )
    }
}
