/*
 * Stand-in for ML Kit face detection's face contour (com.google.mlkit:face-detection, not served here):
 * the contour's points in image coordinates.
 */
package face

import android.graphics.PointF

class FaceContour(val type: Int, val points: List<PointF>)
