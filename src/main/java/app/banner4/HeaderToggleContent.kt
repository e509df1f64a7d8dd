/*
 * Wraps the layout toggle as a plain function object taking a Composer and change flags, so it can
 * be passed wherever such a composable lambda is expected. On each call it either draws ViewToggle
 * with the stored callbacks or skips its group.
 */
package app.banner4

import androidx.compose.runtime.Composer
import app.ui.compose.ViewToggle

class HeaderToggleContent(
        val isSingleView: () -> Boolean,
        val hasSeenTooltip: () -> Boolean,
        val onTooltipClicked: () -> Unit,
        val onSwitchLayoutChange: (Boolean) -> Unit,
        val onSingleViewToggleClick: () -> Unit,
        val onGridViewToggleClick: () -> Unit,
    ) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws unless the masked change flags equal 2 while the composer is skipping; in that
        // case skipToGroupEnd keeps the composer's group structure in step.
        if (changed and 0x0000000B != 2 || !composer.skipping) {
            ViewToggle(
                isSingleView = isSingleView(),
                hasSeenTooltip = hasSeenTooltip,
                onTooltipClicked = onTooltipClicked,
                onSwitchViewChange = onSwitchLayoutChange,
                onSingleViewToggleClick = onSingleViewToggleClick,
                onGridViewToggleClick = onGridViewToggleClick,
                composer = composer,
                changed = 0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
