package components

import android.text.style.URLSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.text.HtmlCompat
import app.compose.AppTheme
import app.compose.withUnderline
import app.util2.toAnnotatedString

private const val URL_TAG = "URL"

/** [text] as HTML in the body style, its links underlined; a click on a link hands its URL to [onClick]. */
@Composable
fun LinkifyText(text: String, modifier: Modifier = Modifier, onClick: (String) -> Unit = {}) {
    val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val style = AppTheme.typography.body
    val annotated = buildAnnotatedString {
        append(spanned.toAnnotatedString(style, style.withUnderline))
        spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach {
            addStringAnnotation(URL_TAG, it.url, spanned.getSpanStart(it), spanned.getSpanEnd(it))
        }
    }
    ClickableText(text = annotated, modifier = modifier) { offset ->
        annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { onClick(it.item) }
    }
}
