/*
 * Supplies two ready-made Spacing sets, a compact one and a larger comfortable one, for callers to
 * choose between.
 */
package app.ui.typography

import androidx.compose.ui.unit.dp

public object SpacingValues
{
    // Each step is its number times 8dp, e.g. spacing2_5 = 2.5 × 8 = 20dp, and spacing14 = 14 × 8
    // = 112dp.
    public val compactSpacing: Spacing = Spacing(
        spacing0_5 = 4.dp,
        spacing1 = 8.dp,
        spacing1_5 = 12.dp,
        spacing2 = 16.dp,
        spacing2_5 = 20.dp,
        spacing3 = 24.dp,
        spacing4 = 32.dp,
        spacing5 = 40.dp,
        spacing6 = 48.dp,
        spacing7 = 56.dp,
        spacing8 = 64.dp,
        spacing9 = 72.dp,
        spacing10 = 80.dp,
        spacing11 = 88.dp,
        spacing12 = 96.dp,
        spacing13 = 104.dp,
        spacing14 = 112.dp,
    )

    // From spacing0_5 through spacing13 each value is 1.5 times its compact counterpart, e.g.
    // spacing1 goes from 8dp to 12dp and spacing13 from 104dp to 156dp.
    public val comfortableSpacing: Spacing = Spacing(
        spacing0_5 = 6.dp,
        spacing1 = 12.dp,
        spacing1_5 = 18.dp,
        spacing2 = 24.dp,
        spacing2_5 = 30.dp,
        spacing3 = 36.dp,
        spacing4 = 48.dp,
        spacing5 = 60.dp,
        spacing6 = 72.dp,
        spacing7 = 84.dp,
        spacing8 = 96.dp,
        spacing9 = 108.dp,
        spacing10 = 120.dp,
        spacing11 = 132.dp,
        spacing12 = 144.dp,
        spacing13 = 156.dp,
        spacing14 = 178.dp,
    )
}
