package com.renlelio.android.ar.lipstick.drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.util.AttributeSet
import android.view.View
import app.ar.lipstick.LipShaderBuilder
import face.DetectedFace

/**
 * The lip overlay over the camera preview. LipFaceUpdater fills the lip path from the detected face's
 * lip contours, in view coordinates mirrored for the front camera; the light sensor sets the shine's
 * intensity.
 */
class LipGraphic(context: Context, attrs: AttributeSet?) : View(context, attrs), SensorEventListener {

    val shaderBuilder = LipShaderBuilder()
    var isFaceMissing = true
    var imageRect = Rect()
    lateinit var face: DetectedFace
    var lipPaint = Paint()
    var lipPath = Path()
    var scaleFactor: Float? = null
    var offsetX: Float? = null
    var offsetY = 0f
    var faceRect: RectF? = null

    // Two floats a point: the upper lip's top contour has 11 points, the others 9.
    val contourPoints8 = FloatArray(22)
    val contourPoints9 = FloatArray(18)
    val contourPoints10 = FloatArray(18)
    val contourPoints11 = FloatArray(18)
    val outerOutline = FloatArray(80)
    val innerOutline = FloatArray(80)

    fun translateX(x: Float): Float = width - (x * (scaleFactor ?: 1f) + (offsetX ?: 0f))

    fun translateY(y: Float): Float = y * (scaleFactor ?: 1f) + offsetY

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isFaceMissing) canvas.drawPath(lipPath, lipPaint)
    }

    override fun onSensorChanged(event: SensorEvent) {
        shaderBuilder.intensity = event.values[0]
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
