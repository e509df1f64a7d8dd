/*
 * Builds the author-and-date line for a ReviewEntry. A blank name gives empty text. Otherwise the
 * timestamp is formatted, placed with the name into a string resource, and the date portion is
 * colored.
 */
package review

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.support2.DateUtils

fun ReviewEntry.buildAuthorDateText(
    context: Context,
    dateTimeUtils: DateUtils
): CharSequence {
    if (name.isBlank()) {
        return ""
    }

    val formattedLocal = DateUtils.formatTimestamp(timestamp, "dd MMM yyyy")
    val fullText = context.getString(
        R.string.reviews_author_date,
        name,
        formattedLocal
    )

    // indexOf finds the first occurrence, so if the name contains the same text as the formatted
    // date, the span covers the name's copy.
    val start = fullText.indexOf(formattedLocal)

    val end = start + formattedLocal.length

    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the date uncolored.
    return SpannableStringBuilder(fullText).apply {
        setSpan(
            ForegroundColorSpan(context.getColor(R.color.main_caption)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
