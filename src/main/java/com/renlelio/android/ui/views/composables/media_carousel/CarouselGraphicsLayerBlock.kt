package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState as Z_2
import androidx.compose.ui.graphics.GraphicsLayerScope as e0_2
import androidx.compose.ui.geometry.Offset as d_2
import kotlin.math.max
import kotlin.math.min

/**
 * Graphics layer block that applies a clamped scale and an offset translation.
 */
class CarouselGraphicsLayerBlock(
    val minSize: Float,
    val maxSize: Float,
    val scale: Z_2,
    val offsetTransformation: MutableState<d_2>
) : (e0_2) -> Unit {

    /**
     * The scale is clamped to [minSize, maxSize]: with 1..3, 5 becomes 3 and 0.5 becomes 1. If
     * minSize exceeds maxSize, minSize always wins.
     */
    override fun invoke(graphicsLayer: e0_2) {
        val scaleValue =
            max(minSize, min(maxSize, scale.floatValue))

        graphicsLayer.apply {
            // The same clamped value goes to both axes.
            scaleX = scaleValue
            scaleY = scaleValue
            // The offset state is read on every invocation, so the newest value applies.
            translationX = offsetTransformation.value.x
            translationY = offsetTransformation.value.y
        }
    }
}
