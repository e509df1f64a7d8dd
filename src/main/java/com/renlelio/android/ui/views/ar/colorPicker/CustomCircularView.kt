/*
 * Draws a bitmap cropped to a circle, plus a decoration chosen from three flags, as a round swatch
 * for a color picker. Nothing is drawn while bitmap is null. When both hasRing and hasLabel are
 * true, a ring is drawn whose color and radius follow selected. Otherwise a crossed-out outline is
 * drawn, and when hasLabel is false a text label is drawn as well. Setting the fields directly
 * does not redraw the view, while setIsSelected does.
 */
package com.renlelio.android.ui.views.ar.colorPicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.renlelio.android.ui.R

class CustomCircularView(
    context: Context?,
    attrs: AttributeSet?
) : View(context, attrs) {

    @JvmField
    var selected = false
    var bitmap: Bitmap? = null
    var hasRing: Boolean = false
    var hasLabel: Boolean = false

    /**
     * All sizes come from the view width at draw time, and height is used only for the vertical
     * center, so a square view keeps the circle inside its bounds.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val circleCenterX = (width / 2).toFloat()
        val circleCenterY = (height / 2).toFloat()
        // The image circle spans 85% of the width, so a width of 200 gives a radius of 85.
        val circleRadius = (width * 0.85 / 2).toFloat()
        // The stroke is 5% of the width in integer math, so a width of 210 gives 1050 / 100 = 10.
        val strokeWidth = (width * 5 / 100).toFloat()

        bitmap?.let {

            // With CLAMP, any area outside the bitmap repeats its edge pixels rather than leaving
            // gaps inside the circle.
            val shader = BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.shader = shader
            val matrix = Matrix()
            matrix.setScale((it.width / it.width).toFloat(), (it.height / it.height).toFloat())
            shader.setLocalMatrix(matrix)
            canvas.drawCircle(
                circleCenterX,
                circleCenterY,
                circleRadius,
                paint
            )

            val outerCirclePaint = Paint()
            outerCirclePaint.style = Paint.Style.STROKE
            // A selected ring sits outside the image at radius plus stroke, while the unselected
            // grey ring is centered on the image edge and overlaps it.
            if (selected && hasRing && hasLabel) {
                outerCirclePaint.color = context.getColor(R.color.colorPrimaryNew)
                outerCirclePaint.strokeWidth = strokeWidth
                canvas.drawCircle(
                    circleCenterX,
                    circleCenterY,
                    circleRadius + strokeWidth,
                    outerCirclePaint
                )
            } else if (!selected && hasRing && hasLabel) {
                outerCirclePaint.color = context.getColor(R.color.grey)
                outerCirclePaint.strokeWidth = strokeWidth
                canvas.drawCircle(
                    circleCenterX,
                    circleCenterY,
                    circleRadius,
                    outerCirclePaint
                )
            }

            // Outline with a diagonal stroke across it
            if (!hasRing || !hasLabel) {

                val crossPaint = Paint()
                crossPaint.style = Paint.Style.STROKE
                val crossPaintColor = if (!selected) {
                    context.getColor(R.color.black)
                } else {
                    context.getColor(R.color.colorPrimaryNew)
                }
                crossPaint.color = crossPaintColor
                crossPaint.strokeWidth = strokeWidth

                val padding = it.width * 6 / 100

                val circleCrossRadius = circleRadius + strokeWidth
                // The label is drawn only when hasLabel is false, and its color follows selected
                // like the outline.
                if (!hasLabel) {
                    val paint = Paint()
                    paint.color = if (!selected) {
                        context.getColor(R.color.black)
                    } else {
                        context.getColor(R.color.colorPrimaryNew)
                    }
                    paint.textAlign = Paint.Align.CENTER
                    paint.textSize = context.resources.getDimension(R.dimen.x12sp)
                    paint.typeface = context.resources.getFont(com.renlelio.android.account_mvvm.R.font.joyfully_medium)

                    val xPos = it.width / 2.0f
                    // ascent is negative, so subtracting half of descent plus ascent moves the
                    // baseline down and centers the glyphs vertically on the middle line.
                    val yPos = (it.height / 2 - (paint.descent() + paint.ascent()) / 2)
                    canvas.drawText(
                        context.resources.getString(app.account.R.string.color_picker_delete_label),
                        xPos,
                        yPos,
                        paint
                    )
                }

                // The outline uses the same radius as the selected ring, so swatches with and
                // without rings line up.
                canvas.drawCircle(
                    circleCenterX,
                    circleCenterY,
                    circleCrossRadius,
                    crossPaint
                )

                // The line runs from upper right to lower left; for a 200 by 200 view the radius
                // is 95, so it goes from (150, 5 + padding) to (50, 195 - padding).
                canvas.drawLine(
                    circleCenterX + circleCenterX / 2,
                    circleCenterY - circleCrossRadius + padding,
                    circleCenterX - circleCenterX / 2,
                    circleCenterY + circleCrossRadius - padding,
                    crossPaint
                )
            }
        }
    }

    /**
     * Use this rather than the field so the swatch is redrawn.
     */
    fun setIsSelected(isSelected: Boolean) {
        selected = isSelected
        invalidate()
    }
}
