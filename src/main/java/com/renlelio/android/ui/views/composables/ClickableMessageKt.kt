/*
 * Draws message as ClickableText with the first occurrence of clickableMessage coloured,
 * underlined and tagged, and calls onClick only for taps that land inside that tagged range.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun clickableMessage(
    modifier: Modifier,
    message: String,
    color: Color,
    clickableMessage: String,
    style: TextStyle,
    onClick: () -> Unit
) {
    val start = message.indexOf(clickableMessage)
    // end is exclusive: for message "Read terms" and clickableMessage "terms", start is 5 and end
    // is 10.
    val end = clickableMessage.length + start
    val builder = AnnotatedString.Builder()
    builder.append(message)
    // indexOf returns -1 when the substring is missing; then no style or tag is added and no tap
    // reaches onClick.
    if (start >= 0) {
        builder.addStyle(
            SpanStyle(
                color = color,
                textDecoration = TextDecoration.Underline
            ), start, end
        )
        // Marks the clickable part so that taps on it can be recognised
        builder.addStringAnnotation(tag = "clickable", annotation = "URL", start = start, end = end)
    }
    val annotatedString = builder.toAnnotatedString()
    // Keyed on annotatedString and onClick so the tap handler is rebuilt only when one of them
    // changes.
    val onTextClick = remember<(Int) -> Unit>(annotatedString, onClick) {
        { offset ->
            if (annotatedString.getStringAnnotations("clickable", offset, offset).isNotEmpty()) {
                onClick()
            }
        }
    }
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = onTextClick
    )
}
