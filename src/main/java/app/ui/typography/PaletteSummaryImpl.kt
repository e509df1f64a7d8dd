/*
 * Adapts a Palette to PaletteSummary by copying three of its colors.
 */
package app.ui.typography

import androidx.compose.ui.graphics.Color

/**
 * Each property is read from the palette once, at construction, not on every access.
 */
public class PaletteSummaryImpl(colorPalette: Palette) : PaletteSummary
{
    override val taupe10: Color = colorPalette.Taupe10

    override val black: Color = colorPalette.Black

    override val taupe40: Color = colorPalette.Taupe40
}
