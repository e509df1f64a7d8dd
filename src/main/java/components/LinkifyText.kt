package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.AppTheme
import app.htmlview.LinkifiedHtmlText

/** [text] as HTML in the body style, its links underlined; a click on a link hands its URL to [onClick]. */
@Composable
fun LinkifyText(text: String, modifier: Modifier = Modifier, onClick: (String) -> Unit = {}) =
    LinkifiedHtmlText.Content(htmlText = text, modifier = modifier, linkStyle = AppTheme.typography.body, onUrlClick = onClick)
