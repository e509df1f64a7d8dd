/*
 * Reports whether the current screen is at least medium width by building a Material 3
 * WindowSizeClass from the configuration's screen size in dp; reading LocalConfiguration makes
 * callers recompose when the configuration changes.
 */
package app.compose

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun isWidthSupported(): Boolean {
    val configuration = LocalConfiguration.current

    val windowSizeClass = WindowSizeClass.calculateFromSize(
        DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp)
    )

    // For example, a 400dp-wide screen is Compact and gives false, while a 700dp-wide one is
    // Medium and gives true.
    return windowSizeClass.widthSizeClass in setOf(WindowWidthSizeClass.Medium, WindowWidthSizeClass.Expanded)
}
