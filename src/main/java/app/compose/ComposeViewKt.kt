/*
 * Makes the ComposeView visible, then sets its content wrapped in AppTheme.
 */
package app.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

fun ComposeView.setLambdaContent(content: @Composable () -> Unit) {
    this.visibility = View.VISIBLE
    setContent { AppTheme(content = content) }
}
