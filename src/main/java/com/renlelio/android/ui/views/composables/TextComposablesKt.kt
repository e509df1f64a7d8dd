/*
 * Each composable here draws a Material 3 Text and routes its modifier through withTextSemantics,
 * so accessibility services get one node carrying a chosen description and text, or no node at all
 * when hidden is set. Callers' text may first be reshaped by trimming surrounding line breaks or
 * uppercasing, and that same reshaped string feeds both the drawn text and the semantics. When no
 * contentDescription is given, most callers fall back to the shown text. The link composables
 * instead attach a tap handler to the whole text.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.compose.AppTheme

@Composable
fun LinkifyText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    contentDescription: String? = null,
    hidden: Boolean = false,
    // The links are already annotations of text, so they show whether or not this is set.
    @Suppress("UNUSED_PARAMETER") linkify: Boolean = true,
    stripLeadingAndTrailingLineBreaks: Boolean = false
) {
    // Line breaks around the text are dropped when asked; the annotations inside it stay.
    val text = if (stripLeadingAndTrailingLineBreaks) {
        // indexOfFirst gives -1 when the text is empty or only line breaks, so the start is
        // clamped to 0 for subSequence.
        val start = text.text.indexOfFirst { it != '\n' }.coerceAtLeast(0)
        // maxOf keeps the end at or past the start. For "\n\nHi\n", start is 2 and the last
        // non-break index is 2, giving subSequence(2, 3) = "Hi". For "\n\n", both ends become 0
        // and the result is empty.
        text.subSequence(start, maxOf(start, text.text.indexOfLast { it != '\n' } + 1))
    } else {
        text
    }
    // The semantics get the trimmed string, so screen readers hear the same text that is drawn.
    Text(
        modifier = modifier.withTextSemantics(
            contentDescription = contentDescription ?: text.text,
            text = text.text,
            hidden = hidden
        ),
        text = text,
        textAlign = textAlign,
    )
}

@Composable
fun LinkifyStyledText(
    text: AnnotatedString,
    style: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    contentDescription: String? = null,
    hidden: Boolean = false,
    maxLines: Int = Int.MAX_VALUE
) {
    // Unlike LinkifyText, the semantics still carry the full text even when maxLines cuts off what
    // is drawn.
    Text(
        modifier = modifier.withTextSemantics(
            contentDescription = contentDescription ?: text.text,
            text = text.text,
            hidden = hidden
        ),
        text = text,
        textAlign = textAlign,
        style = style,
        maxLines = maxLines
    )
}

@Composable
fun CasingText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = AppTheme.typography.labelSmall,
    allCaps: Boolean = false,
    contentDescription: String? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    hidden: Boolean = false
) {
    // Kotlin's uppercase() is locale-independent. The uppercased string is also the one handed to
    // the semantics and the description fallback.
    val formattedText = if (allCaps) {
        text.uppercase()
    } else {
        text
    }

    Text(
        modifier = modifier.withTextSemantics(
            contentDescription = contentDescription ?: formattedText,
            text = formattedText,
            hidden = hidden
        ),
        text = formattedText,
        textAlign = textAlign,
        style = style,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines
    )
}

@Composable
fun TextColumn(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle,
    allCaps: Boolean = false,
    maxLines: Int,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    contentDescription: String? = null,
    textDecoration: TextDecoration? = null,
    hidden: Boolean = false,
) {
    val formattedText = if (allCaps) {
        text.uppercase()
    } else {
        text
    }

    Column {
        // With no contentDescription the description falls back to an empty string rather than the
        // text, while the semantic text is still formattedText.
        Text(
            text = formattedText,
            modifier = modifier.withTextSemantics(
                contentDescription = contentDescription ?: "",
                text = formattedText,
                hidden = hidden
            ),
            textDecoration = textDecoration,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            minLines = minLines,
            style = style
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withTextSemantics(
    contentDescription: String,
    text: String,
    hidden: Boolean
): Modifier {
    // Hidden text keeps its layout but is marked invisible to accessibility services, and nothing
    // is merged from its children.
    return if (hidden) {
        this.semantics(false) {
            invisibleToUser()
        }
    } else {
        // The merged node gets a click action that does nothing but report the click as handled.
        // clearAndSetSemantics then drops any semantics from inside and leaves only the
        // description and text set below.
        this.then(
            Modifier.semantics(true) {
                this.onClick {
                    true
                }
            }.clearAndSetSemantics {
                this.contentDescription = contentDescription
                this.text = AnnotatedString(text)
            }
        )
    }
}

/** Text that reads as a link (decorated, e.g. underlined) and reports a tap through [onLinkClicked]. */
@Composable
fun LinkedTextComposable(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textDecoration: TextDecoration? = null,
    style: TextStyle = AppTheme.typography.body,
    onLinkClicked: () -> Unit = {},
) {
    // The whole text is the tap target. Passing textDecoration through copy replaces the style's
    // own decoration, so the default null clears any underline the style had.
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onLinkClicked),
        style = style.copy(textDecoration = textDecoration),
    )
}

/** [clickableMessage] under the names the review preview gives it: [text] is the link in [fullText]. */
@Composable
fun ClickableMessage(
    text: String,
    fullText: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.link,
    style: TextStyle = AppTheme.typography.body,
    onClick: () -> Unit = {},
) = clickableMessage(modifier, fullText, color, text, style, onClick)
