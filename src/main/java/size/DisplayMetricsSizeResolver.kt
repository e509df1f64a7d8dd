/*
 * Resolves a square size from the display: the larger of the screen's width and height in pixels
 * is used for both sides. Two resolvers are equal when they hold equal contexts.
 */
package size

import android.content.Context
import kotlin.math.max

class DisplayMetricsSizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size2 {
        val displayMetrics = context.resources.displayMetrics
        // For example, a 1080 by 2400 display gives 2400 by 2400. A maximum of zero would fail the
        // Pixels check and throw.
        val maxDimension = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = Dimension.Pixels(maxDimension)
        return Size2(dimension, dimension)
    }

    override fun equals(other: Any?) = other is DisplayMetricsSizeResolver && context == other.context

    override fun hashCode() = context.hashCode()
}
