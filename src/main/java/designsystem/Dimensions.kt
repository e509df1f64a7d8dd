package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.compose.AppDimens
import app.compose.AppTheme

/** The theme's dimensions, as the design-system callers read them. */
@Composable
@ReadOnlyComposable
fun dimensions(): AppDimens = AppTheme.dimensions()
