/*
 * Turns a Corners value into Compose shapes and paths that round only the listed corners with one
 * radius and leave the others square. Each function converts the dp radius to pixels first. The
 * two composable functions use a dpToPx helper inside composition, and toRoundedCornerShape uses a
 * Context extension, so it can run outside composition. A null Corners gives square corners or a
 * plain rectangle.
 */
@file:JvmName("CornersKt")

package com.renlelio.android.ui.model.corners

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import app.ui.compose2.dpToPx
import app.util2.dpToPx

@Composable
fun Corners?.toShape(): RoundedCornerShape = this?.run {
    val radiusPx: Float = dpToPx(radius.dp).toFloat()

    // The Float overload takes pixels, so each listed corner gets radiusPx and every other corner
    // gets 0f. For example, corners [TOP_LEFT, BOTTOM_RIGHT] rounds only those two corners. A null
    // receiver falls through to RoundedCornerShape(0), the Int percent overload, which gives
    // square corners.
    RoundedCornerShape(
        topStart = radiusPx.takeIf { corners.contains(CornersPositionType.TOP_LEFT) } ?: 0f,
        topEnd = radiusPx.takeIf { corners.contains(CornersPositionType.TOP_RIGHT) } ?: 0f,
        bottomEnd = radiusPx.takeIf { corners.contains(CornersPositionType.BOTTOM_RIGHT) } ?: 0f,
        bottomStart = radiusPx.takeIf { corners.contains(CornersPositionType.BOTTOM_LEFT) } ?: 0f
    )
} ?: RoundedCornerShape(0)

fun Corners.toRoundedCornerShape(context: Context): RoundedCornerShape {

    val radiusPixels: Float = context.dpToPx(radius.toFloat())

    var topStart = 0f
    var topEnd = 0f
    var bottomEnd = 0f
    var bottomStart = 0f

    // A repeated entry just sets the same corner again, and an empty list leaves every corner at
    // 0f.
    corners.forEach {
        when (it) {
            CornersPositionType.TOP_LEFT -> topStart = radiusPixels
            CornersPositionType.TOP_RIGHT -> topEnd = radiusPixels
            CornersPositionType.BOTTOM_RIGHT -> bottomEnd = radiusPixels
            CornersPositionType.BOTTOM_LEFT -> bottomStart = radiusPixels
        }
    }

    return RoundedCornerShape(
        topStart = topStart,
        topEnd = topEnd,
        bottomEnd = bottomEnd,
        bottomStart = bottomStart
    )
}

@Composable
fun Corners?.toPath(size: Size): Path = Path().apply {

    if (null == this@toPath) {
        // Without corners the path is a plain rectangle of the given size
        addRect(
            Rect(
                offset = Offset.Zero,
                size = size
            )
        )
    } else {

        val baseRadiusPx: Float = dpToPx(radius.dp).toFloat()
        val zeroRadius = CornerRadius(x = 0f, y = 0f)
        val radiusPx = CornerRadius(
            x = baseRadiusPx,
            y = baseRadiusPx
        )

        // RoundRect names corners left and right, not start and end, so this path does not mirror
        // in right-to-left layouts the way the RoundedCornerShape results do.
        addRoundRect(
            roundRect = RoundRect(
                rect = Rect(
                    offset = Offset.Zero,
                    size = size
                ),
                topLeft = corners.find { it == CornersPositionType.TOP_LEFT } ?.let { radiusPx } ?: zeroRadius,
                topRight = corners.find { it == CornersPositionType.TOP_RIGHT } ?.let { radiusPx } ?: zeroRadius,
                bottomLeft = corners.find { it == CornersPositionType.BOTTOM_LEFT } ?.let { radiusPx } ?: zeroRadius,
                bottomRight = corners.find { it == CornersPositionType.BOTTOM_RIGHT } ?.let { radiusPx } ?: zeroRadius
            )
        )
    }
}
