/*
 * Turns a tap offset in an AnnotatedString into a link action. The first string annotation
 * covering that offset picks the range, and a tap on text with no annotation does nothing.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

class LinkClickHandler(
    private val annotatedString: AnnotatedString,
    private val enabled: Boolean,
    private val onClick: ((String) -> Unit)?,
    private val uriHandler: UriHandler
) : (Int) -> Unit {

    override fun invoke(offset: Int) {
        // Start and end both equal offset, so only annotations spanning that one position match.
        // For example, a range from 4 until 11 tapped at 6 passes subSequence(4, 11) to onClick.
        annotatedString.getStringAnnotations(
            start = offset,
            end = offset
        )
            .firstOrNull()
            ?.let { range ->
                // When enabled only the callback runs; otherwise the link is opened first.
                if (enabled) onClick?.invoke(
                    annotatedString.subSequence(range.start, range.end).toString()
                )
                else {
                    uriHandler.openUri(range.item)
                    onClick?.invoke(
                        annotatedString.subSequence(range.start, range.end).toString()
                    )
                }
            }
    }
}
