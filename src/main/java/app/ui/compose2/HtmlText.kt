/*
 * Converts HTML strings into Compose AnnotatedStrings. parseHtml yields a Spanned, which
 * toAnnotatedString then styles.
 */
package app.ui.compose2

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.util2.toAnnotatedString

fun String.toStyledAnnotatedString(style: TextStyle): AnnotatedString =
    parseHtml(this).toAnnotatedString(style, null)

internal fun parseHtml(value: String?): Spanned = when {
    // Null or empty input skips Html.fromHtml and gives an empty span.
    value.isNullOrEmpty() -> SpannableString("")
    else -> Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
}
