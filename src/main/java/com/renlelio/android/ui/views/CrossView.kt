/*
 * A ConstraintLayout that, once crossHidden is false, strokes one black diagonal from bottom-left
 * to top-right, inset on every side by gap_xl.
 */
package com.renlelio.android.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.renlelio.android.ui.R
import app.ui.compose2.getColorInt

/**
 * [CrossView] draws a cross line using [Canvas] unless [crossHidden] is set.
 */
class CrossView(
	context: Context,
	attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

	private val crossPaint: Paint = Paint().apply {
		color = context.getColorInt(R.color.black)
		strokeWidth = resources.getDimension(R.dimen.gap_xxxs)
	}

	private val crossMargin = resources.getDimension(R.dimen.gap_xl)

	/**
	 * A plain field with no setter logic, so a change shows on the next onDraw.
	 */
	var crossHidden: Boolean = true

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		if (!crossHidden) {
			// With width 300, height 200 and margin 20, the line runs from (20, 180) to (280, 20).
			canvas.drawLine(
				crossMargin,
				canvas.height.toFloat() - crossMargin,
				canvas.width.toFloat() - crossMargin,
				crossMargin,
				crossPaint
			)
		}
	}

	companion object {
		private const val defaultValue = 0
	}
}
