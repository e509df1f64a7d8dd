/*
 * Stand-in for ML Kit face detection's detector options (com.google.mlkit:face-detection, not served
 * here). A data class: one detector task is kept per distinct set of options.
 */
package face

data class FaceDetectorOptions(
    val landmarkMode: Int,
    val contourMode: Int,
    val classificationMode: Int,
    val performanceMode: Int,
)
