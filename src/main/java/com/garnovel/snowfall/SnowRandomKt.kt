/*
 * Random helpers for the snow factory, drawn from the calling thread's ThreadLocalRandom.
 * randomFloat scales nextFloat into [start, end), and randomPoint picks whole-pixel coordinates in
 * [0, width) × [0, height), throwing if either is zero.
 */
package com.garnovel.snowfall

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import java.util.concurrent.ThreadLocalRandom

internal fun randomFloat(range: ClosedFloatingPointRange<Float>): Float {
    return ThreadLocalRandom.current().nextFloat() * (range.endInclusive - range.start) + range.start
}

internal  fun randomPoint(size: IntSize): Offset =
    Offset(ThreadLocalRandom
            .current()
            .nextInt(size.width).toFloat(), ThreadLocalRandom.current().nextInt(size.height).toFloat())
