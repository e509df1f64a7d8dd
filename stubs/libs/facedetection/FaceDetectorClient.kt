/*
 * Stand-in for ML Kit's face detector client (com.google.mlkit:face-detection, not served here): the
 * detection task, the executor it runs on, its closed flag and the cancellation of its pending work.
 */
package facedetection

import com.google.android.gms.tasks.CancellationTokenSource
import face.FaceDetectorOptions
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class FaceDetectorClient(val taskRunner: FaceDetectorApi, val executor: Executor, val options: FaceDetectorOptions) {
    val isClosed = AtomicBoolean(false)
    val cancellationSource = CancellationTokenSource()
}
