/*
 * Builds the checkbox colors used in dialogs from AppTheme's primary and surface colors and from
 * copies of primary at 60% and 40% alpha. Slots given Color.Unspecified take the CheckboxDefaults
 * values instead, so the unchecked checkmark, unchecked box and disabled unchecked box follow the
 * Material theme.
 */
package app.compose.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import app.compose.AppTheme

/**
 * Returns twelve colors matched by position, so the order of the arguments below must follow the
 * order of CheckboxColors's parameters.
 */
@Composable
fun dialogColors(): CheckboxColors {
    val primary = AppTheme.colorPrimary
    // copy(alpha) keeps the color's RGB and replaces only its alpha, so primary at full opacity
    // becomes the same hue at 0.6.
    val primaryAt60 = AppTheme.colorPrimary.copy(alpha = 0.6f)
    val surface = AppTheme.colorSurface
    val primaryAt40First = AppTheme.colorPrimary.copy(alpha = 0.4f)
    // The three 40% values are equal colors, and they are spread over the disabled box and border
    // slots below.
    val primaryAt40Second = AppTheme.colorPrimary.copy(alpha = 0.4f)
    val primaryAt40Third = AppTheme.colorPrimary.copy(alpha = 0.4f)
    // The defaults are read once and supply the fallback for any slot whose chosen color is
    // Unspecified.
    val defaults = CheckboxDefaults.colors()
    // Because this is always Unspecified, takeOrElse on it always returns the default for its
    // slot.
    val constantColor = Color.Unspecified
    // Unspecified colors fall back to the defaults of the current color scheme
    return CheckboxColors(
        surface.takeOrElse { defaults.checkedCheckmarkColor },
        constantColor.takeOrElse { defaults.uncheckedCheckmarkColor },
        primary.takeOrElse { defaults.checkedBoxColor },
        constantColor.takeOrElse { defaults.uncheckedBoxColor },
        primaryAt40First.takeOrElse { defaults.disabledCheckedBoxColor },
        constantColor.takeOrElse { defaults.disabledUncheckedBoxColor },
        primaryAt40Third.takeOrElse { defaults.disabledIndeterminateBoxColor },
        primary.takeOrElse { defaults.checkedBorderColor },
        primaryAt60.takeOrElse { defaults.uncheckedBorderColor },
        primaryAt40First.takeOrElse { defaults.disabledBorderColor },
        primaryAt40Second.takeOrElse { defaults.disabledUncheckedBorderColor },
        primaryAt40Third.takeOrElse { defaults.disabledIndeterminateBorderColor }
    )
}
