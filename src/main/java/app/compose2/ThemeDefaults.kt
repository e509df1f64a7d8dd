package app.compose2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltipColors
import androidx.compose.material3.TooltipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** Defaults of the app's rich tooltips: the caret size, the gap to the anchor and the colours. */
@OptIn(ExperimentalMaterial3Api::class)
object ThemeDefaults {
    val CaretSize: DpSize = TooltipDefaults.caretSize

    val defaultPadding: Dp = 4.dp

    @Composable
    fun defaultColors(): RichTooltipColors = TooltipDefaults.richTooltipColors()
}
