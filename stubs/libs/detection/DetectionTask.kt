/*
 * Stand-in for ML Kit's detection call (com.google.mlkit:face-detection, not served here): runs the
 * detector's task on one image.
 */
package detection

import com.google.mlkit.vision.common.InputImage
import face.DetectedFace
import facedetection.FaceDetectorClient
import java.util.concurrent.Callable

class DetectionTask(private val detector: FaceDetectorClient, private val image: InputImage) : Callable<List<DetectedFace>> {
    override fun call(): List<DetectedFace> = detector.taskRunner.run(image)
}
