package app.compose.ui

import android.content.res.Configuration
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.t_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.compose2.PathClipDrawer
import app.compose2.ThemeDefaults
import kotlin.math.max

/**
 * This clips a triangular caret that points at the anchor p2. When p2 is null the path stays
 * empty.
 */
class CaretDrawer(
    private val density: Density,
    private val configuration: Configuration,
    private val caretColor: Long
) : (CacheDrawScope, LayoutCoordinates?) -> DrawResult {

    override fun invoke(
        p1: CacheDrawScope,
        p2: LayoutCoordinates?
    ): DrawResult {
        val triangleSize = ThemeDefaults.CaretSize
        val containerPath = androidx.compose.ui.graphics.A_2.a()

        if (p2 != null) {
            val size = with(density) { triangleSize.height.roundToPx() }
            val triangleWidth = with(density) { triangleSize.width.roundToPx() }
            val screenWidth = with(density) { configuration.screenWidthDp.dp.roundToPx() }
            // This is the minimum gap kept above the anchor before the caret must flip to point
            // up.
            val minTopSpace = with(density) { 15.dp.roundToPx() }

            val rect = t_2.b(p2)
            val centerX = (rect.right + rect.left) / 2
            val width = rect.right - rect.left
            val caretWidth = p1.size.width
            var caretHeight = p1.size.height

            // Not enough room above the anchor: the caret sits at the top and points up
            val pointsUp = rect.top - caretHeight - minTopSpace < 0f
            if (pointsUp) {
                // A height of zero puts the caret's base at the top edge.
                caretHeight = 0f
            }

            // If the caret would run past the right edge, x is measured from the right. For
            // example, with screen 1080, centre 1000 and width 400, x = 400 - 80 = 320.
            val caretCenter = if (caretWidth / 2 + centerX > screenWidth) {
                androidx.compose.ui.graphics.C_2.a(caretWidth - (screenWidth - centerX), caretHeight)
            } else {
                // Here x is measured from the left edge a centred container would have, clamped at
                // 0. For example, left 100, width 200 and caret 400 give x = 200.
                androidx.compose.ui.graphics.C_2.a(centerX - max(
                    a = rect.left - ((p1.size.width / 2) - (width / 2)),
                    b = 0f
                ), caretHeight)
            }
            val halfTriangleWidth = (triangleWidth / 2).toFloat()
            // The tip lies one triangle height above the base when the caret points up, and below
            // it otherwise.
            val tipY = if (pointsUp) {
                g0.d_2.f(caretCenter) - size
            } else {
                g0.d_2.f(caretCenter) + size
            }
            containerPath.l(g0.d_2.e(caretCenter), g0.d_2.f(caretCenter))
            containerPath.t(g0.d_2.e(caretCenter) + halfTriangleWidth, g0.d_2.f(caretCenter))
            containerPath.t(g0.d_2.e(caretCenter), tipY)
            containerPath.t(g0.d_2.e(caretCenter) - halfTriangleWidth, g0.d_2.f(caretCenter))
            containerPath.close()
        }
        return p1.q(PathClipDrawer(
            root = p2,
            path = containerPath,
            containerColor = caretColor
        ))
    }
}
