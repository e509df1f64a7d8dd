package theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.compose.AppTheme

/** Sets the activity's Compose content inside the app theme. */
fun ComponentActivity.setThemedContent(content: @Composable () -> Unit) = setContent { AppTheme(content = content) }

/** Sets the view's Compose content inside the app theme. */
fun ComposeView.setThemedContent(content: @Composable () -> Unit) = setContent { AppTheme(content = content) }
