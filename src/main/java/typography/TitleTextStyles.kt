package typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.compose.AppTheme

/** The theme's title text style. */
@Composable
@ReadOnlyComposable
fun titleTextStyle(): TextStyle = AppTheme.typography.title()

/** The theme's section title text style. */
@Composable
@ReadOnlyComposable
fun sectionTitleStyle(): TextStyle = AppTheme.typography.sectionTitle()
