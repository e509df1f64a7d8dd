/*
 * A text view that draws its text turned a quarter turn, picking the direction from its vertical
 * gravity. Measuring swaps the width and height specs so the turned text gets room, and drawing
 * rotates the canvas before drawing the text layout itself.
 */
package com.renlelio.android.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity

class VerticalTextView(context: Context, attrs: AttributeSet?) : JLTextView(context, attrs) {

    /**
     * Only bottom vertical gravity selects a clockwise turn; any other vertical gravity, or none,
     * turns the text counter-clockwise.
     */
    private val rotateCounterClockwise: Boolean = !Gravity.isVertical(gravity) || gravity.and(Gravity.VERTICAL_GRAVITY_MASK) != Gravity.BOTTOM

    override fun onDraw(canvas: Canvas) {
        if (rotateCounterClockwise) {
            // Moving the origin to the bottom-left edge before the -90° turn keeps the text inside
            // the view's bounds; the clockwise branch uses the top-right edge instead.
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        } else {
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        }

        paint.color = textColors.defaultColor
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
    }

    // measured with swapped dimensions, as the text is drawn rotated
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

}
