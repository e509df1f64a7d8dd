/*
 * Fills its whole area with the base_white color when shouldDraw is true, and draws nothing of its
 * own otherwise. The flag is read only in onDraw, so a change shows on the next draw pass.
 */
package com.renlelio.android.ui.views.ar.transparentView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.renlelio.android.ui.R

class TransparentView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : View(context,attrs) {

    var paint = Paint()

    var shouldDraw = false

    /** The name the AR screens use for [shouldDraw]. */
    var isTransparent: Boolean by this::shouldDraw

    init {
        paint.color = this.context.getColor(R.color.base_white)
        paint.style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * The annotation silences the lint warning about the Rect created on each draw.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(shouldDraw) {
            canvas.drawRect(Rect(0, 0, width, height), paint)
        }
    }

}
