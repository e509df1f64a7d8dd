/*
 * Draws a popup's triangular pointer. It is called with a cache draw scope and the anchor's layout
 * coordinates, and places a ThemeDefaults.CaretSize triangle using the anchor's window bounds, the
 * drawing area's size and the screen width. It then hands the path, color and anchor to
 * PathClipDrawer through onDrawWithContent. Without an anchor the path stays empty.
 */
package app.compose.ui

import android.content.res.Configuration
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.compose2.PathClipDrawer
import app.compose2.ThemeDefaults
import kotlin.math.max

class CaretDrawer(
    private val density: Density,
    private val configuration: Configuration,
    private val caretColor: Color
) : (CacheDrawScope, LayoutCoordinates?) -> DrawResult {

    override fun invoke(
        p1: CacheDrawScope,
        p2: LayoutCoordinates?
    ): DrawResult {
        val triangleSize = ThemeDefaults.CaretSize
        val containerPath = Path()

        if (p2 != null) {
            // Sizes become whole pixels so they match the window bounds.
            val size = with(density) { triangleSize.height.roundToPx() }
            val triangleWidth = with(density) { triangleSize.width.roundToPx() }
            val screenWidth = with(density) { configuration.screenWidthDp.dp.roundToPx() }
            val minTopSpace = with(density) { 15.dp.roundToPx() }

            val rect = p2.boundsInWindow()
            val centerX = (rect.right + rect.left) / 2
            val width = rect.right - rect.left
            val caretWidth = p1.size.width
            var caretHeight = p1.size.height

            // Not enough room above the anchor: the caret sits at the top and points up
            val pointsUp = rect.top - caretHeight - minTopSpace < 0f
            if (pointsUp) {
                caretHeight = 0f
            }

            // x is the anchor's center measured from the area's left edge. When centering would
            // overflow the screen, that edge is taken as the screen width minus caretWidth (screen
            // 1080, centerX 1000, caretWidth 400: 400 - 80 = 320). Otherwise the area is centered
            // on the anchor and clamped at 0 (left 100, right 300, caretWidth 400: 200 - 0 = 200).
            val caretCenter = if (caretWidth / 2 + centerX > screenWidth) {
                Offset(caretWidth - (screenWidth - centerX), caretHeight)
            } else {
                Offset(centerX - max(
                    a = rect.left - ((p1.size.width / 2) - (width / 2)),
                    b = 0f
                ), caretHeight)
            }
            val halfTriangleWidth = (triangleWidth / 2).toFloat()
            // The base lies on y = caretHeight, and the apex is size pixels beyond it, above the
            // base when pointing up.
            val tipY = if (pointsUp) {
                caretCenter.y - size
            } else {
                caretCenter.y + size
            }
            containerPath.moveTo(caretCenter.x, caretCenter.y)
            containerPath.lineTo(caretCenter.x + halfTriangleWidth, caretCenter.y)
            containerPath.lineTo(caretCenter.x, tipY)
            containerPath.lineTo(caretCenter.x - halfTriangleWidth, caretCenter.y)
            containerPath.close()
        }
        return p1.onDrawWithContent(PathClipDrawer(
            root = p2,
            path = containerPath,
            containerColor = caretColor
        ))
    }
}
