/*
 * Holds one shared platform text style for reuse.
 */
package app.ui.typography

import androidx.compose.ui.text.PlatformTextStyle

public object ThemeDefaults
{
    // The true argument is includeFontPadding, so the platform's font padding stays on.
    public val defaultTextStyle: PlatformTextStyle = PlatformTextStyle(true)
}
