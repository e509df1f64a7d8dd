/*
 * Callable draw action that strokes a 2 px horizontal line in one color across the full width of
 * the area it is given, at half its height.
 */
package com.renlelio.android.installation_survey.presentation.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CenterLineDrawer(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val y = scope.size.height / 2
        scope.drawLine(
            color,
            Offset(0f, y),
            Offset(scope.size.width, y),
            strokeWidth = 2f
        )
    }
}
