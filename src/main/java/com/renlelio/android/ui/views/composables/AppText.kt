package com.renlelio.android.ui.views.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.compose.AppTheme

/**
 * The app's text in the theme's body style. Text cut by [maxLines] ends with an ellipsis; hidden
 * from accessibility, it is not read out.
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    hideFromAccessibility: Boolean = false,
) {
    Text(
        text = text,
        modifier = if (hideFromAccessibility) modifier.clearAndSetSemantics { } else modifier,
        style = style,
        textAlign = textAlign,
        maxLines = maxLines,
        minLines = minLines,
        overflow = TextOverflow.Ellipsis,
    )
}
