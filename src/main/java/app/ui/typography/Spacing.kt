/*
 * Holds one full set of seventeen spacing sizes, named by step from spacing0_5 to spacing14, so
 * callers can swap the whole set at once.
 */
package app.ui.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
public data class Spacing(
    public val spacing0_5: Dp,
    public val spacing1: Dp,
    public val spacing1_5: Dp,
    public val spacing2: Dp,
    public val spacing2_5: Dp,
    public val spacing3: Dp,
    public val spacing4: Dp,
    public val spacing5: Dp,
    public val spacing6: Dp,
    public val spacing7: Dp,
    public val spacing8: Dp,
    public val spacing9: Dp,
    public val spacing10: Dp,
    public val spacing11: Dp,
    public val spacing12: Dp,
    public val spacing13: Dp,
    public val spacing14: Dp,
)
