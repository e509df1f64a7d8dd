/*
 * Runs a per-frame snow animation as a draw-phase modifier. A launched effect keyed on the
 * measured size builds the flakes and steps them on every frame, and a frame-time state makes the
 * drawing repeat.
 */
package com.garnovel.snowfall

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import app.painter.PainterState
import com.garnovel.snowfall.types.AnimType

/**
 * Draws the flakes behind the content; each frame moves them by the time since the last one. The
 * flakes are made again whenever the size changes.
 */
internal fun Modifier.letItSnow(
    flakesProvider: PainterState.Loaded,
    animType: AnimType,
    colors: List<Color>,
    density: Double,
    alpha: Float
): Modifier = composed {
    var size by remember { mutableStateOf(IntSize.Zero) }
    var state by remember { mutableStateOf<SnowAnimState?>(null) }
    var frame by remember { mutableStateOf(0L) }
    // Keyed on size, so the old loop is cancelled before the new one starts.
    LaunchedEffect(size) {
        // A zero size means the layout is not measured yet; with no painters there is nothing to
        // draw.
        if (size == IntSize.Zero || flakesProvider.painters.isEmpty()) return@LaunchedEffect
        val flakes = SnowAnimState.SnowflakeFactory.createSnowflakes(flakesProvider.painters, size, animType, colors, density, alpha)
        // The first frame time is the baseline, so the first update's delta is about one frame,
        // for example 16 ms, rather than the whole clock value.
        val animState = SnowAnimState(withFrameNanos { it }, flakes, flakesProvider.painters, animType, colors, density, alpha)
        state = animState
        while (true) {
            withFrameNanos { now ->
                animState.snowflakes.forEach { it.update(now - animState.tickNanos) }
                animState.tickNanos = now
                frame = now
            }
        }
    }
    onSizeChanged { size = it }.drawBehind {
        // Reading frame makes this block a state reader, so each new frame time redraws it; the
        // flakes' positions are not state themselves.
        frame
        state?.snowflakes?.forEach { it.draw(this) }
    }
}
