package app.compose.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * A [PopupPositionProvider] that centers the Tooltip horizontally relative to its anchor
 * and applies a vertical offset below the anchor.
 *
 * @param yOffset The pixel offset below the anchor's bottom edge.
 */
class TooltipPositionProvider(
    private val yOffset: Int
) : PopupPositionProvider {
    /**
     * Calculates the position of the tooltip popup based on the anchor element's bounds.
     *
     * @param anchorBounds The global bounds of the element triggering the tooltip.
     * @param windowSize The size of the window.
     * @param layoutDirection The current [LayoutDirection].
     * @param popupContentSize The size of the tooltip content.
     * @return The top-left position for the popup.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val popupWidth = popupContentSize.width

        // Centres the popup on the anchor. For example, left 100, anchor width 40 and popup width
        // 120 give (40 - 120) / 2 + 100 = 60. windowSize and layoutDirection are not used.
        val horizontalPosition = (anchorBounds.width - popupWidth) / 2 + anchorBounds.left
        // For example, anchor bottom 300 with yOffset 16 puts the top at 316.
        val verticalPosition: Int = anchorBounds.bottom + yOffset

        return IntOffset(horizontalPosition, verticalPosition)
    }
}
