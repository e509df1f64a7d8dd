/*
 * Fills a horizontal bar across the whole width of a DrawScope, with its thickness equal to
 * strokeWidth in pixels. As a Function1 object, it can be passed wherever a DrawScope lambda is
 * expected.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class CanvasLineDrawLambda(
    val strokeWidth: Dp,
    val color: Color
) : Function1<DrawScope, Unit> {

    override fun invoke(p1: DrawScope){
        val mDrawScope = p1
        with(mDrawScope) {
            // Horizontal bar of stroke height, centred vertically across the full width
            val centerY = center.y
            // With 2.dp at density 2, the stroke is 4px, so in a 100px-tall scope the bar spans y
            // 48 to 52.
            drawRect(
                color = color,
                topLeft = Offset(0.0f, centerY - strokeWidth.toPx() / 2),
                size = Size(size.width, strokeWidth.toPx())
            )
        }
    }
}
