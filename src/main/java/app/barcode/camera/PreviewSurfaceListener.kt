/*
 * Opens the camera once the TextureView's surface exists and recomputes the preview transform when
 * its size changes, passing the view's context to CameraController.
 */
package app.barcode.camera

import android.graphics.SurfaceTexture
import android.view.TextureView

class PreviewSurfaceListener(private val controller: CameraController) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        controller.openCamera(controller.textureView.context)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        controller.configureTransform(controller.textureView.context)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true lets the view release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
