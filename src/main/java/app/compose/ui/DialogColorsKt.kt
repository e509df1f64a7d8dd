package app.compose.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.k_2
import androidx.compose.material3.l_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.P_2
import androidx.compose.ui.graphics.takeOrElse
import app.compose.AppTheme

/**
 * Returns twelve colors matched by position, so the order of the arguments below must follow the
 * order of k_2's parameters.
 */
@Composable
fun dialogColors(): k_2 {
    val primary = AppTheme.colorPrimary
    val primaryAt60 = AppTheme.colorPrimary.copy(alpha = 0.6f)
    val surface = AppTheme.colorSurface
    val primaryAt40First = AppTheme.colorPrimary.copy(alpha = 0.4f)
    val primaryAt40Second = AppTheme.colorPrimary.copy(alpha = 0.4f)
    val primaryAt40Third = AppTheme.colorPrimary.copy(alpha = 0.4f)
    // Scheme defaults are read from the current MaterialTheme and are used only for entries that
    // are unspecified.
    val defaults = l_2.a(MaterialTheme.colorScheme)
    // This one value fills the second, fourth and sixth slots.
    val constantColor = P_2.f
    // Unspecified colors fall back to the defaults of the current color scheme
    return k_2(
        surface.takeOrElse { defaults.a },
        constantColor.takeOrElse { defaults.b },
        primary.takeOrElse { defaults.c },
        constantColor.takeOrElse { defaults.d },
        primaryAt40First.takeOrElse { defaults.e },
        constantColor.takeOrElse { defaults.f },
        primaryAt40Third.takeOrElse { defaults.g },
        primary.takeOrElse { defaults.h },
        primaryAt60.takeOrElse { defaults.i },
        primaryAt40First.takeOrElse { defaults.j },
        primaryAt40Second.takeOrElse { defaults.k },
        primaryAt40Third.takeOrElse { defaults.l }
    )
}
