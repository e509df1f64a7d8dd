/*
 * Handles camera open, disconnect and error events by updating shared fields on a
 * CameraController. On open it sizes the TextureView's surface to previewSize. It then builds a
 * preview request targeting both the ImageReader and preview surfaces, and requests a session
 * handled by CaptureSessionCallback. Disconnect and error both close the device and clear
 * cameraDevice; only error also calls onCameraDeviceError.
 */
package app.barcode.camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.view.Surface

class CameraStateCallback(val owner: CameraController) : CameraDevice.StateCallback() {
    override fun onOpened(cd: CameraDevice) {
        // Each of the three callbacks releases cameraOpenCloseLock once, before any other work.
        owner.cameraOpenCloseLock.release()
        owner.cameraDevice = cd

        val surface = owner.textureView.surfaceTexture
                ?.also {
                    it.setDefaultBufferSize(owner.previewSize.width, owner.previewSize.height)
                }.let {
                    Surface(it)
                }
        owner.imageReader?.let { reader ->
            try {
                val imageReaderSurface = reader.surface
                owner.cameraDevice?.let {
                    owner.previewRequestBuilder = it.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    owner.previewRequestBuilder.addTarget(imageReaderSurface)
                    owner.previewRequestBuilder.addTarget(surface)
                }
                // Start a capture session
                owner.cameraDevice?.createCaptureSession(
                    listOf(imageReaderSurface, surface),
                    CaptureSessionCallback(owner),
                    null // handler
                )
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDisconnected(cd: CameraDevice) {
        owner.cameraOpenCloseLock.release()
        cd.close()
        owner.cameraDevice = null
    }

    override fun onError(cd: CameraDevice, error: Int) {
        owner.cameraOpenCloseLock.release()
        cd.close()
        owner.cameraDevice = null
        owner.onCameraDeviceError()
    }
}
