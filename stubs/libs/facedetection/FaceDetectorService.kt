/*
 * Stand-in for ML Kit face detection's component (com.google.mlkit:face-detection, not served here): one
 * detection task per set of options, and the executor the detectors run on.
 */
package facedetection

import face.FaceDetectorOptions
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FaceDetectorService {
    val apis = object : HashMap<FaceDetectorOptions, FaceDetectorApi>() {
        override fun get(key: FaceDetectorOptions): FaceDetectorApi = getOrPut(key) { FaceDetectorApi(key) }
    }
    val executor: Executor = Executors.newSingleThreadExecutor()
}
