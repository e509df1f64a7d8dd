/*
 * Holds the per-frame state of a snow animation and builds its flakes. SnowflakeFactory turns a
 * canvas size, painters, colours, density and alpha into Snowflake objects whose kind and count
 * depend on the AnimType. The resulting list is kept with those settings in SnowAnimState, where
 * tickNanos is the only mutable field.
 */
package com.garnovel.snowfall

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize
import com.garnovel.snowfall.types.AnimType
import java.util.concurrent.ThreadLocalRandom
import kotlin.math.PI
import kotlin.math.roundToInt

internal data class SnowAnimState(
    var tickNanos: Long,
    val snowflakes: List<Snowflake>,
    val painters: List<Painter>,
    val animType : AnimType,

    val colors: List<Color>,
    val density: Double,
    val alpha: Float
) {


    object SnowflakeFactory{

        fun createSnowflakes(
            flakesProvider: List<Painter>,
            size: IntSize,
            animType: AnimType,
            colors: List<Color>,
            density: Double,
            alpha: Float
        )
        : List<Snowflake> {

            return when (animType) {
                AnimType.Falling -> {

                    // Count scales with area: 1000×2000 at density 0.05 gives 2,000,000 × 0.00005
                    // = 100 flakes, and a zero size or density gives an empty list.
                    val count = (size.width * size.height *
                            (density.coerceIn(0.0, 1.0) / 1000)).roundToInt()
                    return List(count) {
                        // Painters are reused in turn by index modulo, and sinkingSpeed falls in
                        // [π/2 − 0.05, π/2 + 0.05). The painter and colour lists must be non-empty
                        // whenever count is positive.
                        FallingSnowflake(
                            x = randomFloat(xRange),
                            scale = randomFloat(sizeRange),
                            canvasSize = size,
                            initialPoint = randomPoint(size),
                            sinkingSpeed = (ThreadLocalRandom.current().nextFloat() * (100 - 0) + 0) / 100 * 0.1f +
                                    PI / 2 - 0.05f,
                            bitmap = flakesProvider[it % flakesProvider.size],
                            color = colors.random(),
                            alpha = alpha
                        )
                    }

                }
                AnimType.Melting -> {
                    if (size.width == 0 || size.height == 0 || density == 0.0)
                        emptyList()
                    else {
                        val count = (size.width * size.height * (density.coerceIn(0.0, 1.0) / 2000)).roundToInt()
                        // Melting halves the Falling density and never makes fewer flakes than
                        // painters, so 100×100 at 0.05 (0.25 → 0) still gives one flake per
                        // painter. The zero checks above keep this floor from placing flakes on an
                        // empty canvas.
                        List(count.coerceAtLeast(flakesProvider.size)) {
                            MeltingSnowflake(
                                x = randomFloat(xRange),
                                scale = randomFloat(0.1f..0.7f),
                                canvasSize = size,
                                bitmap = flakesProvider[it % flakesProvider.size],
                                initialPoint = randomPoint(size),
                                color = colors.random()
                            )
                        }
                    }

                }
            }
        }
    }
}
