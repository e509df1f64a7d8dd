/*
 * Draws a scanner overlay: a tinted fill over the whole view except an inset crop window, with a
 * corner graphic at each of the window's four corners. init reads colour and paddings from styled
 * attributes, onMeasure turns the paddings into the crop rectangle, and onDraw paints from it, so
 * drawing uses the rectangle from the latest measure. One corner bitmap is reused for all corners,
 * rotated and moved by a shared matrix.
 */
package com.renlelio.android.scan.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.renlelio.android.R
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

import androidx.core.graphics.drawable.toBitmap

class ScanView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val blurPaint = Paint()
    private val viewRect = Rect()
    private val cropRect = Rect()
    private val cornerBitmap: Bitmap
    private val cornerMatrix = Matrix()
    private var topBottomPadding: Int = 0
    private var leftRightPadding: Int = 0

    init {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_rectangle_top_left)
        // A vector drawable is rasterised with toBitmap, while other resources are decoded
        // directly as bitmaps.
        cornerBitmap = if (drawable is VectorDrawable) {
            drawable.toBitmap()
        } else {
            BitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.ic_rectangle_top_left)
        }

        // The indices used below are positions in R.styleable.ScanView: 0 is the tint, 2 the
        // top/bottom padding and 1 the left/right padding, each falling back to a resource value.
        val styleable = context.obtainStyledAttributes(attrs, R.styleable.ScanView, 0, 0)
        try {
            blurPaint.color = styleable.getColor(
                    0,
                    ContextCompat.getColor(context, R.color.scan_blur_color))

            topBottomPadding = styleable.getDimensionPixelSize(
                    2,
                    resources.getDimensionPixelSize(R.dimen.capture_top_bottom_padding)
            )

            leftRightPadding = styleable.getDimensionPixelSize(
                    1,
                    resources.getDimensionPixelSize(R.dimen.gutter_double))
        } finally {
            styleable.recycle()
        }
    }

    private fun drawCorner(canvas: Canvas, angle: Float, x: Float, y: Float) {

        // Rotation is about the bitmap's own top-left origin, so at 90° it spans left of and below
        // the point, and at 180° it spans left of and above it. Either way it lands inside the
        // crop window's corner.
        with(cornerMatrix) {
            // rotate and move the corner bitmap into place
            postRotate(angle)
            postTranslate(x, y)
            canvas.drawBitmap(cornerBitmap, this, null)
            // postRotate and postTranslate accumulate, so clearing the shared matrix stops one
            // corner's transform from leaking into the next.
            reset()
        }
    }

    override fun onDraw(canvas: Canvas) {

        // The clip is scoped by save/restore so the corners, which sit inside cropRect, are not
        // clipped out.
        canvas.save()
        canvas.clipOutRect(cropRect)
        canvas.drawRect(viewRect, blurPaint)
        canvas.restore()

        // draw each corner of the cropRect with current rotation
        // note: assuming cornerBitmap is default oriented to top left
        drawCorner(canvas, 0f, cropRect.left.toFloat(), cropRect.top.toFloat())
        drawCorner(canvas, 90f, cropRect.right.toFloat(), topBottomPadding.toFloat())
        drawCorner(canvas, 180f, cropRect.right.toFloat(), cropRect.bottom.toFloat())
        drawCorner(canvas, 270f, cropRect.left.toFloat(), cropRect.bottom.toFloat())

        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // left and top stay 0, so viewRect covers the full measured size.
        viewRect.apply {
            right = width
            bottom = height
        }

        // For example, a 1080-wide view with 48 px side padding gives a window from x 48 to 1032.
        cropRect.apply {
            left = leftRightPadding
            top = topBottomPadding
            right = width - leftRightPadding
            bottom = height - topBottomPadding
        }
    }

    /**
     * The new value reaches cropRect only when onMeasure next runs.
     */
    fun setTopAndBottomPadding(padding: Int) {
        this.topBottomPadding = padding
    }
}
