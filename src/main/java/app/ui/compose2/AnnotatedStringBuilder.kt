/*
 * Appends text under a style and always pops that style afterwards, even if append throws.
 */
package app.ui.compose2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

fun AnnotatedString.Builder.appendStyledText(text: String, style: TextStyle) {
    val start = pushStyle(style.toSpanStyle())
    try {
       append(text)
    } finally {
       pop(start)
    }
}
