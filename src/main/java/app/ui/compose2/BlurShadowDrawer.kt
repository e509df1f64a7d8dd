/*
 * Draws a filled, optionally blurred shape behind content as a shadow, for use with drawBehind.
 * The outline is grown by radius in width and height only toward the right and bottom, since its
 * origin stays at the top-left. Color and blur come from the constructor.
 */
package app.ui.compose2

import android.graphics.BlurMaskFilter
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativePaint
import androidx.compose.ui.unit.Dp

class BlurShadowDrawer(
    private val radius: Dp,
    private val shape: Shape,
    private val color: Color,
    private val blurRadius: Dp,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        // Example: a 100×50 px scope with radius 1dp at density 2 gives a 102×52 px outline.
        val newWidth = width + drawScope.run { radius.toPx() }
        val newHeight = height + drawScope.run { radius.toPx() }
        val size = Size(newWidth, newHeight)
        val blurPx = drawScope.run { blurRadius.toPx() }
        val layoutDirection = drawScope.layoutDirection
        val outline = shape.createOutline(size, layoutDirection, drawScope)
        val paint = Paint().also {
            it.color = color
            // A zero or negative blur skips the mask filter and leaves a hard-edged shape.
            if (blurPx > 0f) {
                it.nativePaint.maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
            }
        }

        val canvas = drawScope.drawContext.canvas

        canvas.save()
        canvas.drawOutline(outline, paint)
        canvas.restore()
    }
}
