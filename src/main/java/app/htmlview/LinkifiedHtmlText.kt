/*
 * Shows HTML as Compose text with tappable links. The markup is parsed into a Spanned, converted
 * to an AnnotatedString with the link and text styles, and each tap is mapped back to the URLSpan
 * under it.
 */
package app.htmlview

import android.text.Spanned
import android.text.style.URLSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.core.text.HtmlCompat
import app.compose.AppTheme
import app.compose.withUnderline
import app.util2.toAnnotatedString

object LinkifiedHtmlText {
    @Composable
    fun Content(
        htmlText: String,
        modifier: Modifier = Modifier,
        linkStyle: TextStyle = AppTheme.typography.link,
        textStyle: TextStyle = linkStyle.withUnderline(),
        onUrlClick: (String) -> Unit = {}
    ) {
        val text: Spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        ClickableText(
            text = text.toAnnotatedString(linkStyle, textStyle),
            onClick = { offset -> text.getSpans(offset, offset, URLSpan::class.java).firstOrNull()?.let { onUrlClick(it.url) } },
            modifier = modifier
        )
    }
}
