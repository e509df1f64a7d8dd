package loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import app.compose.AppTheme

/** The app's spinner while a screen's data loads. */
@Composable
fun LoadingIndicator() {
    CircularProgressIndicator(color = AppTheme.colors.accent)
}
