package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.compose.AppColors
import app.compose.AppTheme

/** The colours of the app theme in the current composition. */
@Composable
@ReadOnlyComposable
fun appColors(): AppColors = AppTheme.colors
