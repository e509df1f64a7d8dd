package app.compose2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates

/** Draws the content, then the caret path in the container colour while there is an anchor. */
class PathClipDrawer(
    private val root: LayoutCoordinates?,
    private val path: Path,
    private val containerColor: Color,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        if (root != null) {
            drawPath(path = path, color = containerColor)
        }
    }
}
