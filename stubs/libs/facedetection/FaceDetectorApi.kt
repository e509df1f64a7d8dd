/*
 * Stand-in for ML Kit's face detection task (com.google.mlkit:face-detection, not served here). Face
 * detection is an ML model that is not rebuilt: the task runs on ML Kit's real task machinery but finds
 * no faces, so the lipstick try-on shows the camera with no lip overlay.
 */
package facedetection

import com.google.mlkit.common.sdkinternal.MLTask
import com.google.mlkit.vision.common.InputImage
import face.DetectedFace
import face.FaceDetectorOptions

class FaceDetectorApi(val options: FaceDetectorOptions) : MLTask<List<DetectedFace>, InputImage>() {
    override fun load() = Unit

    override fun release() = Unit

    override fun run(input: InputImage): List<DetectedFace> = emptyList()
}
