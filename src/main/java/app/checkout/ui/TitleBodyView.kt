/*
 * Stacks a title over a body in a column, both in the theme's body style, with a small theme
 * spacer between them.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.AppTheme
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun TitleBody(modifier: Modifier = Modifier, title: String, body: String) {
    // The caller's modifier applies to the column, not to either text.
    Column(
        modifier = modifier
    ) {
        CasingText(text = title, style = AppTheme.typography().body())
        Spacer(modifier = Modifier.height(AppTheme.spacing().small))
        CasingText(text = body, style = AppTheme.typography().body())
    }
}
