package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.compose2.dpToPx

/** Sizes of the buttons that Compose screens host as views, in pixels. */
object ButtonDimensionProvider {

    /** The vertical padding a hosted button gets from the screen's [gutter]. */
    @Composable
    fun getButtonHeight(gutter: Dp): Int = dpToPx(gutter)
}
