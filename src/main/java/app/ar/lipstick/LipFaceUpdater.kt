/*
 * Per-frame callback that takes face detection output for one camera image, turns the first face's
 * lip contours into a path in overlay coordinates and hands it, with a glossy paint, to the task's
 * lip graphic. The analyzer task supplies the graphic and the lip bitmap, the image supplies the
 * crop rectangle, and the proxy is closed at the end. With no face or no bitmap it only flags the
 * graphic as face-missing before asking it to redraw.
 */
package app.ar.lipstick


import androidx.camera.core.ImageProxy

import android.content.res.Configuration
import android.graphics.BlurMaskFilter
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.media.Image

import face.DetectedFace
import face.FaceContour

class LipFaceUpdater(
    private val task: BaseImageAnalyzer<*>,
    private val image: Image,
    imageProxy: ImageProxy
) : (Any?) -> Any {

    /**
     * Kept so the frame can be closed once the result has been handled.
     */
    private val imageProxy: ImageProxy = imageProxy

    /**
     * The result must be a non-null list whose first element is a DetectedFace, and task must be a
     * LipFaceDetectionTask, otherwise the casts throw.
     */
    override fun invoke(result: Any?): Any {
        val boundingRect = image.cropRect
        val lipTask = task as LipFaceDetectionTask

        // берём первое найденное лицо
        val faces = result as List<*>
        val largestFace = faces.firstOrNull() as DetectedFace?
        val bitmap = lipTask.lipBitmap

        // An empty list or a task without a bitmap goes to the else branch; a null lipGraphic
        // makes either branch do nothing but close the proxy.
        if (largestFace != null && bitmap != null) {
            val lipGraphic = lipTask.lipGraphic
            if (lipGraphic != null) {

                lipGraphic.isFaceMissing = false
                lipGraphic.imageRect = boundingRect
                lipGraphic.face = largestFace

                // инициализируем шейдер для блеска
                val shaderBuilder = lipGraphic.shaderBuilder
                // The lip bitmap becomes the colour source, and applyShader rebuilds the combined
                // bitmap and shader on every frame that has a face.
                shaderBuilder.bitmapColor = bitmap
                shaderBuilder.applyShader()

                // настраиваем кисть
                lipGraphic.lipPaint = Paint().apply {
                    strokeWidth = 1f
                    style = Paint.Style.FILL_AND_STROKE
                    // Blur radius 10 softens the edges and the corner effect rounds the joins
                    // between the many short segments of the path; the paint is recreated each
                    // frame with the latest shader.
                    maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
                    pathEffect = CornerPathEffect(18f)
                    isAntiAlias = true
                    shader = shaderBuilder.shaderPaint
                }

                if (lipGraphic.face != null) {
                    // A fresh Path per frame, so contours from earlier frames are not drawn again.
                    lipGraphic.lipPath = Path()

                    // извлекаем размеры
                    var imgHeight = lipGraphic.imageRect.height().toFloat()
                    var imgWidth = lipGraphic.imageRect.width().toFloat()
                    val face = lipGraphic.face
                    val faceBounds = face.boundingBox
                    val viewHeight = lipGraphic.height.toFloat()
                    val viewWidth = lipGraphic.width.toFloat()

                    val isLandscape = lipGraphic.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    val isPortrait = !isLandscape

                    // в портретной ориентации стороны кадра меняются местами
                    val scaleWidth = if (isLandscape) imgWidth else if (isPortrait) imgHeight else throw NoWhenBranchMatchedException()
                    // In portrait, imgHeight takes the width, completing the swap of the two sides
                    // started by scaleWidth; in landscape both keep their values.
                    if (!isLandscape) {
                        if (!isPortrait) {
                            throw NoWhenBranchMatchedException()
                        }
                        imgHeight = imgWidth
                    }

                    // Fits the possibly swapped frame inside the view without distortion. Example:
                    // a 640x480 crop in a 1080x1920 portrait view gives scaleWidth 480 and
                    // imgHeight 640, so scale = min(2.25, 3) = 2.25, offsetX = (1080 - 1080) / 2 =
                    // 0 and offsetY = (1920 - 1440) / 2 = 240, centring the frame vertically.
                    val scale = (viewWidth / scaleWidth).coerceAtMost(viewHeight / imgHeight)
                    lipGraphic.scaleFactor = scale
                    lipGraphic.offsetX = (viewWidth - kotlin.math.ceil(scaleWidth * scale).toFloat()) / 2.0f
                    lipGraphic.offsetY = (viewHeight - kotlin.math.ceil(imgHeight * scale).toFloat()) / 2.0f

                    val wrappedScale = lipGraphic.scaleFactor
                    val wrappedHeightOffset = lipGraphic.offsetX
                    // Maps the face box into view space and mirrors it horizontally: left becomes
                    // viewWidth minus the mapped right and right becomes viewWidth minus the
                    // mapped left. Example: view width 1080, box 100..300, scale 2.25, offset 0
                    // maps to 225..675 and mirrors to 405..855; top and bottom are not mirrored.
                    lipGraphic.faceRect = if (wrappedScale != null && wrappedHeightOffset != null) {
                        val heightOffset = wrappedHeightOffset.toFloat()
                        val scale = wrappedScale.toFloat()
                        RectF().apply {
                            val right = faceBounds.right * scale + heightOffset
                            top = faceBounds.top * scale + lipGraphic.offsetY
                            val left = faceBounds.left * scale + heightOffset
                            bottom = faceBounds.bottom * scale + lipGraphic.offsetY
                            this.left = viewWidth / 2 - right + (viewWidth / 2)
                            this.right = viewWidth / 2 - (left - (viewWidth / 2))
                        }
                    } else null

                    // переводим точки контуров губ в координаты view и собираем из них путь
                    val upperLipDots = (face.contours.get(8) as FaceContour?)?.points ?: emptyList()
                    // Each point writes an x and then a y, so the array holds interleaved pairs; a
                    // missing or short contour leaves values from earlier frames in place.
                    val midIndex = lipGraphic.contourPoints8
                    var eventIndex = 0
                    for (dot in upperLipDots) {
                        midIndex[eventIndex++] = lipGraphic.translateX(dot.x)
                        midIndex[eventIndex++] = lipGraphic.translateY(dot.y)
                    }

                    val lowerLipDots = (face.contours.get(9) as FaceContour?)?.points ?: emptyList()
                    val lowerDots = lipGraphic.contourPoints9
                    eventIndex = 0
                    for (dot in lowerLipDots) {
                        lowerDots[eventIndex++] = lipGraphic.translateX(dot.x)
                        lowerDots[eventIndex++] = lipGraphic.translateY(dot.y)
                    }

                    // Builds 40 points (80 floats): contour 8 point 0, its points 1 to 10, contour
                    // 9 points 8 down to 0, then back to the start. Each middle point is stored
                    // twice, adding zero-length segments without changing the shape, so the
                    // contour 8 array needs at least 22 floats and the contour 9 array at least
                    // 18.
                    val lipsPath = lipGraphic.outerOutline
                    lipsPath[0] = midIndex[0]
                    lipsPath[1] = midIndex[1]
                    var iter = 2
                    var pathIndex = 2
                    while (iter < 22) {
                        val i = iter + 1
                        lipsPath[pathIndex++] = midIndex[iter]
                        lipsPath[pathIndex++] = midIndex[i]
                        lipsPath[pathIndex++] = midIndex[iter]
                        lipsPath[pathIndex++] = midIndex[i]
                        iter += 2
                    }

                    iter = 16
                    while (-1 < iter) {
                        val i = iter + 1
                        lipsPath[pathIndex++] = lowerDots[iter]
                        lipsPath[pathIndex++] = lowerDots[i]
                        lipsPath[pathIndex++] = lowerDots[iter]
                        lipsPath[pathIndex++] = lowerDots[i]
                        iter -= 2
                    }

                    lipsPath[pathIndex++] = midIndex[0]
                    lipsPath[pathIndex++] = midIndex[1]
                    // Draws the outer ring with one moveTo and 39 lineTo calls over the 80 floats.
                    lipGraphic.lipPath.moveTo(lipsPath[0], lipsPath[1])
                    iter = 2
                    while (iter < 80) {
                        lipGraphic.lipPath.lineTo(lipsPath[iter], lipsPath[iter + 1])
                        iter += 2
                    }

                    // Contours 11 and 10 fill their arrays the same way for the inner ring.
                    val upperContour = (face.contours.get(11) as FaceContour?)?.points ?: emptyList()
                    val upperDots = lipGraphic.contourPoints11
                    eventIndex = 0
                    for (dot in upperContour) {
                        upperDots[eventIndex++] = lipGraphic.translateX(dot.x)
                        upperDots[eventIndex++] = lipGraphic.translateY(dot.y)
                    }

                    val lowerContour = (face.contours.get(10) as FaceContour?)?.points ?: emptyList()
                    val lowerContourDots = lipGraphic.contourPoints10
                    eventIndex = 0
                    for (dot in lowerContour) {
                        lowerContourDots[eventIndex++] = lipGraphic.translateX(dot.x)
                        lowerContourDots[eventIndex++] = lipGraphic.translateY(dot.y)
                    }

                    // Inner ring, also 80 floats: start at contour 8 point 0, walk contour 10
                    // points 8 down to 0, pass through contour 8 point 10 twice, walk contour 11
                    // points 0 to 8, then return to the start, so it shares both end points with
                    // the outer ring.
                    val midPath = lipGraphic.innerOutline
                    midPath[0] = midIndex[0]
                    midPath[1] = midIndex[1]
                    // Starts a second subpath, so both rings live in the same Path object.
                    lipGraphic.lipPath.moveTo(midIndex[0], midIndex[1])
                    pathIndex = 2
                    iter = 16
                    while (-1 < iter) {
                        val i = iter + 1
                        midPath[pathIndex++] = lowerContourDots[iter]
                        midPath[pathIndex++] = lowerContourDots[i]
                        midPath[pathIndex++] = lowerContourDots[iter]
                        midPath[pathIndex++] = lowerContourDots[i]
                        iter -= 2
                    }

                    midPath[pathIndex++] = midIndex[20]
                    midPath[pathIndex++] = midIndex[21]
                    midPath[pathIndex++] = midIndex[20]
                    midPath[pathIndex++] = midIndex[21]
                    iter = 0
                    while (iter < 18) {
                        val i = iter + 1
                        midPath[pathIndex++] = upperDots[iter]
                        midPath[pathIndex++] = upperDots[i]
                        midPath[pathIndex++] = upperDots[iter]
                        midPath[pathIndex++] = upperDots[i]
                        iter += 2
                    }

                    midPath[pathIndex++] = midIndex[0]
                    midPath[pathIndex++] = midIndex[1]
                    iter = 0
                    // Starts at index 0, so the first lineTo repeats the moveTo point.
                    while (iter < 80) {
                        lipGraphic.lipPath.lineTo(midPath[iter], midPath[iter + 1])
                        iter += 2
                    }
                }
            }
        } else {
            val lipGraphic = lipTask.lipGraphic
            if (lipGraphic != null) {
                // Only the flag changes; the previous face and path stay on the graphic.
                lipGraphic.isFaceMissing = true
            }
        }

        // Runs in both branches so the face-missing state is redrawn too.
        lipTask.lipGraphic?.invalidate()

        // CameraX image analysis delivers no further frames until the proxy is closed.
        imageProxy.close()
        // Unit satisfies the Any return type of the function interface.
        return Unit

    }

}
