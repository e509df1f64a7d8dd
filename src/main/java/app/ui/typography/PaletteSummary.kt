/*
 * Exposes a narrow, read-only set of three palette colors.
 */
package app.ui.typography

import androidx.compose.ui.graphics.Color

public interface PaletteSummary {
    public val taupe10: Color

    public val black: Color

    public val taupe40: Color
}
