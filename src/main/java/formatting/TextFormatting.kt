package formatting

import androidx.core.text.HtmlCompat

/** The voucher text with its markup applied, so its line-break tags start new lines; null gives empty text. */
fun addLinkToMakeNewLineToString(text: String?): CharSequence =
    HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
