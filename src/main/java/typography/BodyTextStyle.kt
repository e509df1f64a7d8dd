package typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.compose.AppTheme

/** The theme's body text style. */
@Composable
@ReadOnlyComposable
fun bodyTextStyle(): TextStyle = AppTheme.typography.body
