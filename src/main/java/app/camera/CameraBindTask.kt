/*
 * Builds the CameraX use cases and binds them through a CameraController. run waits on the
 * provider future, then stores the provider, preview, lip analyzer, analysis and capture use cases
 * in the controller's fields. bindCamera reads those fields back, so every assignment must happen
 * before the call at the end.
 */
package app.camera

import android.graphics.Bitmap
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import app.ar.lipstick.LipFaceDetectionTask
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.renlelio.android.ar.lipstick.drawer.LipGraphic

class CameraBindTask(
    private val owner: CameraController,
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val previewView: PreviewView,
    private val lifecycleOwner: LifecycleOwner,
    private val bitmapColor: Bitmap,
    private val lipGraphic: LipGraphic,
) : Runnable {
    override fun run() {
        cameraProviderFuture.let {
            // get() blocks until the provider is ready, on whatever thread runs this task, and
            // throws if the future failed.
            owner.cameraProvider = it.get()
            // Preview
            owner.preview =
                Preview
                    .Builder()
                    .build()
            // ImageAnalysis
            val imageAnalysis =
                ImageAnalysis
                    .Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()

            // ImageAnalysis.Analyzer
            owner.analyzer =
                LipFaceDetectionTask().apply {
                    lipBitmap = bitmapColor
                    // The qualified this is needed because the analyzer has its own lipGraphic
                    // property, which would otherwise shadow this task's one.
                    this.lipGraphic = this@CameraBindTask.lipGraphic
                }.also {
                    // The analyzer runs on the controller's single-thread executor, so frames are
                    // analysed one at a time. KEEP_ONLY_LATEST drops frames that arrive while one
                    // is still being processed.
                    owner.imageAnalysis =
                        imageAnalysis.apply { setAnalyzer(owner.executor, it) }
                }
            // ImageCapture
            owner.imageCapture =
                ImageCapture
                    .Builder()
                    .setTargetResolution(Size(previewView.width, previewView.height))
                    .build()
            // The provider and selector passed here are the controller's own fields. bindCamera
            // picks up the preview, capture and analysis use cases from the controller itself.
            owner.bindCamera(lifecycleOwner, previewView, owner.cameraProvider, owner.cameraSelector)
        }
    }
}
