/*
 * Holds a face detector client built once from the ML Kit context's detector service, together
 * with the lip graphic and bitmap that the per-frame updater reads; both start null and are set
 * from outside.
 */
package app.ar.lipstick

import android.graphics.Bitmap

import com.renlelio.android.ar.lipstick.drawer.LipGraphic

import com.google.mlkit.common.sdkinternal.MlKitContext

import face.DetectedFace
import face.FaceDetectorOptions

import facedetection.FaceDetectorApi
import facedetection.FaceDetectorClient
import facedetection.FaceDetectorService

// задача которая ищет губы на видео
class LipFaceDetectionTask : BaseImageAnalyzer<List<DetectedFace>>() {
    val faceDetector: FaceDetectorClient

    var lipGraphic: LipGraphic? = null
    var lipBitmap: Bitmap? = null
    /**
     * Delegates to lipGraphic, so both names read and write one field.
     */
    var graphicOverlay: LipGraphic? by this::lipGraphic

    init {
        val opts = FaceDetectorOptions(1, 2, 1, 1)
        val service = MlKitContext.getInstance().get(FaceDetectorService::class.java)
        faceDetector = FaceDetectorClient(service.apis.get(opts) as FaceDetectorApi, service.executor, opts)
    }
}
