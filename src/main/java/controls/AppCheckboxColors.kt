package controls

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import app.compose.AppTheme

/** The app's checkbox colours: box in the primary colour, tick in the colour drawn on it. */
@Composable
fun appCheckboxColors(): CheckboxColors =
    CheckboxDefaults.colors(
        checkedColor = AppTheme.colors.primary,
        uncheckedColor = AppTheme.colors.primary,
        checkmarkColor = AppTheme.colors.onPrimary,
    )
