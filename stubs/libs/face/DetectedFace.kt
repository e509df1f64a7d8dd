/*
 * Stand-in for ML Kit face detection's detected face (com.google.mlkit:face-detection, not served here):
 * its bounding box and its contours by contour type (8 upper lip top, 9 upper lip bottom, 10 lower lip
 * top, 11 lower lip bottom).
 */
package face

import android.graphics.Rect
import android.util.SparseArray

class DetectedFace(val boundingBox: Rect, val contours: SparseArray<FaceContour>)
