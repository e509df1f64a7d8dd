/*
 * Maps a design-system block style and background to the icon, two colours and spoken-name string
 * a message block needs. The palette is chosen from the current theme, and the config carries a
 * draw function that paints an accent stripe in the highlight colour.
 */
package app.messageblock

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.compose.AppTheme
import app.ui.typography.ColorPalettes
import com.renlelio.android.R
import com.renlelio.android.design.components.DsMessageBlockBackground
import com.renlelio.android.design.components.DsMessageBlockStyle
import androidx.compose.ui.graphics.Color

/**
 * Icon and content description are Int ids; both colours are Color.
 */
data class MessageBlockConfig(
    val iconResId: Int,
    val background: Color,
    val highlight: Color,
    val contentDescription: Int
) {
    /**
     * Paints a vertical line along the left edge (x = 0) from top to bottom, 4.dp wide in pixels.
     * It is declared in the body, not the constructor, so equals, hashCode and copy ignore it.
     * Each copy rebuilds it from the copied highlight.
     */
    val drawFn: DrawScope.() -> Unit = {
        drawLine(
            color = highlight,
            start = Offset(0f, 0f),
            end = Offset(0f, size.height),
            strokeWidth = Spacing.defaultSpacing.toPx()
        )
    }

    companion object {
        /** The icon, colours and spoken name of a block of [style]; on a coloured [background] it sits on white. */
        @Composable
        fun new(style: DsMessageBlockStyle, background: DsMessageBlockBackground): MessageBlockConfig {
            // The dark or light palette follows AppTheme at composition time, so the same style
            // yields different colours per theme.
            val palette = if (AppTheme.colors.isDark) ColorPalettes.darkPalette else ColorPalettes.lightPalette
            // The when is exhaustive over the four styles, so adding a style requires a new branch
            // here.
            val config = when (style) {
                DsMessageBlockStyle.Information -> MessageBlockConfig(R.drawable.ic_info, palette.Information10, palette.Information100, R.string.message_block_information)
                DsMessageBlockStyle.Error -> MessageBlockConfig(R.drawable.ic_error, palette.ErrorPromo10, palette.ErrorPromo100, R.string.message_block_error)
                DsMessageBlockStyle.Success -> MessageBlockConfig(R.drawable.circled_check, palette.Success10, palette.Success100, R.string.message_block_success)
                DsMessageBlockStyle.Warning -> MessageBlockConfig(R.drawable.ic_fpa_exclamation, palette.Warning10, palette.Warning100, R.string.message_block_warning)
            }
            // For example, Warning with OnColor keeps ic_fpa_exclamation and Warning100 but swaps
            // Warning10 for palette.White. Every other background returns the style's config
            // untouched.
            return if (background == DsMessageBlockBackground.OnColor) config.copy(background = palette.White) else config
        }
    }
}
