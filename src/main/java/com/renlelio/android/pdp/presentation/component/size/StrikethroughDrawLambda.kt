/*
 * Draws a size label's content and, only when showLine is false, first strikes the label through
 * with a diagonal line in the given colour and width.
 */
package com.renlelio.android.pdp.presentation.component.size

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

internal class StrikethroughDrawLambda(
    private val lineWidth: Dp, private val lineColor: Color, private val showLine: Boolean
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        if (!showLine) {
            // The line runs from the bottom-left corner (0, height) to the top-right corner
            // (width, 0); for a 100×40 px label that is (0, 40) to (100, 0).
            val p = Offset(
                x = 0f, y = scope.size.height
            )
            val size = Offset(
                x = scope.size.width, y = 0f
            )
            val width = with(scope) { lineWidth.toPx() }
            scope.drawLine(
                color = lineColor, start = p, end = size, strokeWidth = width
            )
        }
        // This runs after the line is drawn, so the content is painted on top of the strike line.
        scope.drawContent()
    }
}
