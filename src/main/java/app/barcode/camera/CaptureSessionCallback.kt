package app.barcode.camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest

/**
 * Once the session is configured, starts the repeating preview request.
 */
internal class CaptureSessionCallback(private val controller: CameraController) : CameraCaptureSession.StateCallback() {
    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
        // The camera is already closed
        if (null == controller.cameraDevice) {
            return
        }
        // When the session is ready, we start displaying the preview.
        controller.captureSession = cameraCaptureSession
        // previewRequestBuilder is already set here, because onOpened creates it before it creates
        // the session.
        try {
            // Auto focus should be continuous for camera preview.
            controller.previewRequestBuilder.set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            // Finally, we start displaying the camera preview.
            controller.previewRequest = controller.previewRequestBuilder.build()
            // The repeating request targets both the preview and the image reader, so frames keep
            // reaching the decoder while scanEnabled is true.
            controller.captureSession?.setRepeatingRequest(
                controller.previewRequest,
                CameraController.PreviewCaptureCallback(), controller.backgroundHandler
            )
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
    }
}
