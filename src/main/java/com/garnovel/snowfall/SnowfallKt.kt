package com.garnovel.snowfall

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garnovel.snowfall.types.AnimType
import app.painter.PainterState

/**
 * Adds snow animation to component
 *
 * @param type images to use as snowflakes in animation
 */
fun Modifier.snowfall(
    type: PainterState.Loaded
): Modifier = letItSnow(
    flakesProvider = type,
    animType = AnimType.Falling,
    colors = listOf(Color.White),
    density = 0.05,
    alpha = 0.65f
)
