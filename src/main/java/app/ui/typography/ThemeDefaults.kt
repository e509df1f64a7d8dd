package app.ui.typography

import androidx.compose.ui.text.PlatformTextStyle as t_2

public object ThemeDefaults
{
    // Built once with the flag true and shared through this object.
    public val defaultTextStyle: t_2 = t_2(true)
}
