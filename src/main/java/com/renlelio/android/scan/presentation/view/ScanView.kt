/*
 * Draws a scanning overlay: a mask colour covers the whole view except a clear rectangular window,
 * and a corner bitmap marks each corner of that window. onMeasure records the view size and insets
 * the window by the paddings. onDraw then clips out the window before filling the mask, so the
 * mask never covers it. The paddings come from XML attributes with dimension-resource defaults,
 * and the top and bottom one can also be set at runtime.
 */
package com.renlelio.android.scan.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.ui.compose2.getColorInt
import com.renlelio.android.scan.R
import ui.spans.drawableToBitmap

class ScanView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val maskPaint = Paint()

    /**
     * Area filled by the mask: left and top stay zero, and onMeasure sets only right and bottom.
     */
    private val viewBounds = Rect(0, 0, 0, 0)

    /**
     * Clear scan window, inset from the view edges by the two paddings in onMeasure.
     */
    private val frameRect = Rect(0, 0, 0, 0)

    private val cornerBitmap = context.drawableToBitmap(R.drawable.ic_scan_corner, null, null)

    /**
     * One matrix is shared by all four corners and reset after each draw, so rotations and
     * translations do not pile up.
     */
    private val cornerMatrix = Matrix()

    private var topAndBottomPadding = 0
    private var leftAndRightPadding = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ScanView, 0, 0).apply {
            try {
                maskPaint.color = getColor(R.styleable.ScanView_maskColor, context.getColorInt(R.color.scan_view_mask_colour))
                topAndBottomPadding = getDimensionPixelSize(R.styleable.ScanView_topAndBottomPadding, resources.getDimensionPixelSize(R.dimen.frame_surface_edge_padding))
                leftAndRightPadding = getDimensionPixelSize(R.styleable.ScanView_leftAndRightPadding, resources.getDimensionPixelSize(R.dimen.frame_surface_padding))
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    /**
     * Only the field changes; no layout or redraw is requested, so the frame moves at the next
     * measure pass.
     */
    fun setTopAndBottomPadding(value: Int){
        topAndBottomPadding = value
    }

    private fun drawCorner(canvas: Canvas, rotationDegrees : Float, x: Float, y: Float) {
        // The rotation is about the bitmap origin and comes before the translation, so the corner
        // turns on its top-left point and is then moved to (x, y).
        cornerMatrix.postRotate(rotationDegrees)
        cornerMatrix.postTranslate(x, y)
        canvas.drawBitmap(cornerBitmap, cornerMatrix,null)
        cornerMatrix.reset()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.apply {
            // save and restore limit the clip-out to the mask fill, so the corners can still be
            // drawn inside the window.
            save()
            clipOutRect(frameRect)
            drawRect(viewBounds, maskPaint)
            restore()
            drawCorner(canvas,0f,frameRect.left.toFloat(),frameRect.top.toFloat())
            drawCorner(canvas,90f,frameRect.right.toFloat(),topAndBottomPadding.toFloat())
            drawCorner(canvas,180f,frameRect.right.toFloat(),frameRect.bottom.toFloat())
            drawCorner(canvas,270f,frameRect.left.toFloat(),frameRect.bottom.toFloat())
        }
        super.onDraw(canvas)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        viewBounds.apply {
            right = width
            bottom = height
        }
        frameRect.apply {
            left = leftAndRightPadding
            // Example: a width of 1080 and a padding of 60 give left 60 and right 1020, a window
            // 960 pixels wide.
            right = width - leftAndRightPadding
            top = topAndBottomPadding
            bottom = height - topAndBottomPadding
        }

    }

}
