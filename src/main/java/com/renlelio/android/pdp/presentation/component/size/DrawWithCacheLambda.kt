/*
 * Turns a stroke width, a colour and an enabled flag into a drawWithCache block; when invoked with
 * a cache scope, it returns a draw result that runs StrikethroughDrawLambda, passing enabled as
 * showLine.
 */
package com.renlelio.android.pdp.presentation.component.size

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class DrawWithCacheLambda(
    private val strokeWidth: Dp, private val strokeColor: Color, private val enabled: Boolean
) : Function1<CacheDrawScope, DrawResult> {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        return scope.onDrawWithContent(
            StrikethroughDrawLambda(
                lineWidth = strokeWidth, lineColor = strokeColor, showLine = enabled
            )
        )
    }
}
