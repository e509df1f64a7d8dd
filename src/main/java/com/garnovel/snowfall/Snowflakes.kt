package com.garnovel.snowfall

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize
import kotlin.math.cos
import kotlin.math.sin

/** The speed factor of a flake, in pixels per frame (16 ms). */
internal val xRange = 0.5f..1.5f

/** The scale a flake's image is drawn at. */
internal val sizeRange = 0.2f..0.6f

private const val FRAME_NANOS = 16_000_000f

private fun DrawScope.drawFlake(position: Offset, scale: Float, bitmap: Painter, color: Color, alpha: Float) {
    translate(position.x, position.y) {
        scale(scale, Offset.Zero) {
            with(bitmap) { draw(intrinsicSize, alpha, ColorFilter.tint(color)) }
        }
    }
}

/** Falls at its angle (radians, about straight down); one that leaves the bottom starts again at the top. */
internal class FallingSnowflake(
    private val x: Float,
    private val scale: Float,
    private val canvasSize: IntSize,
    initialPoint: Offset,
    private val sinkingSpeed: Double,
    private val bitmap: Painter,
    private val color: Color,
    private val alpha: Float
) : Snowflake {
    private var position = initialPoint

    override fun update(tickNanos: Long) {
        val step = x * tickNanos / FRAME_NANOS
        var next = Offset(position.x + (cos(sinkingSpeed) * step).toFloat(), position.y + (sin(sinkingSpeed) * step).toFloat())
        if (next.y > canvasSize.height) next = Offset(next.x, -bitmap.intrinsicSize.height * scale)
        if (next.x < 0f || next.x > canvasSize.width) next = Offset((next.x + canvasSize.width) % canvasSize.width, next.y)
        position = next
    }

    override fun draw(drawScope: DrawScope) = drawScope.drawFlake(position, scale, bitmap, color, alpha)
}

/** Stays where it lands and fades out, then lands again somewhere else. */
internal class MeltingSnowflake(
    private val x: Float,
    private val scale: Float,
    private val canvasSize: IntSize,
    private val bitmap: Painter,
    initialPoint: Offset,
    private val color: Color
) : Snowflake {
    private var position = initialPoint
    private var alpha = 1f

    override fun update(tickNanos: Long) {
        alpha -= x * tickNanos / FRAME_NANOS / 100f
        if (alpha <= 0f) {
            alpha = 1f
            position = randomPoint(canvasSize)
        }
    }

    override fun draw(drawScope: DrawScope) = drawScope.drawFlake(position, scale, bitmap, color, alpha)
}
