/*
 * Builds one annotated string from a label and an optional value, with the value tinted in the
 * theme's secondary color, and shows it through LinkifyStyledText below a themed spacer.
 */
package com.renlelio.android.sharedui.product.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import app.compose.AppTheme
import app.compose.withColor
import app.ui.compose2.appendStyledText
import com.renlelio.android.ui.views.composables.LinkifyStyledText

/**
 * Composable that shows the value of a label (ie property name) and value styled differently
 */
@Composable
fun LabelledText(
    label: String = "",
    value: String = "",
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTheme.typography.bodyStyle
) {
    // An empty label skips everything, the spacer included, even when a value is set; e.g. label
    // "" with value "Red" draws nothing.
    if (label.isNotEmpty()) {
        val styledText = buildAnnotatedString {
            appendStyledText(label, textStyle)
            if (value.isNotEmpty()) {
                // The separating space is added only with a value, so a label alone has no
                // trailing space.
                append("\u0020")
                appendStyledText(
                    value,
                    textStyle.withColor(AppTheme.colors.secondaryColor)
                )
            }
        }
        // The spacer gets a fresh Modifier, so the caller's modifier reaches only the text.
        Spacer(modifier = Modifier.height(AppTheme.dimensions.labelTopSpacing))
        LinkifyStyledText(text = styledText, style = textStyle, modifier = modifier)
    }
}
