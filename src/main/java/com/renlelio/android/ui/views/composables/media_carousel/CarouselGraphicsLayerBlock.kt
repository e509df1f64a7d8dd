package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.geometry.Offset
import kotlin.math.max
import kotlin.math.min

/**
 * Graphics layer block that applies a clamped scale and an offset translation.
 */
class CarouselGraphicsLayerBlock(
    val minSize: Float,
    val maxSize: Float,
    val scale: MutableFloatState,
    val offsetTransformation: MutableState<Offset>
) : (GraphicsLayerScope) -> Unit {

    /**
     * The scale is clamped to [minSize, maxSize]: with 1..3, 5 becomes 3 and 0.5 becomes 1. If
     * minSize exceeds maxSize, minSize always wins.
     */
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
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
