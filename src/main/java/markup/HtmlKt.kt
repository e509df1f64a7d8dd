package markup

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * The string read as HTML markup, for text that the content service sends with tags.
 */
fun String.parseHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
