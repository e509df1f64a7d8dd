package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.compose.AppColors
import app.compose.AppDimens
import app.compose.AppTextStyles
import app.compose.AppTheme

/** The colours of the app theme in the current composition. */
@Composable
@ReadOnlyComposable
fun appColors(): AppColors = AppTheme.colors

/** The app theme's colours, as the social proof overlay reads them. */
@Composable
@ReadOnlyComposable
fun themeColors(): AppColors = AppTheme.colors

/** The app theme's surface colours. */
@Composable
@ReadOnlyComposable
fun themeSurfaces(): AppColors = AppTheme.surfaces

/** The app theme's spacing. */
@Composable
@ReadOnlyComposable
fun themeSpacing(): AppDimens = AppTheme.spacing

/** The app theme's text styles. */
@Composable
@ReadOnlyComposable
fun themeTypography(): AppTextStyles = AppTheme.typography
