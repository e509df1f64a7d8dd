package app.support2

import android.text.Html

/**
 * Turns the HTML markup that product and order texts carry into plain text.
 */
class HtmlUtils {
    fun htmlString(text: String?): String = Html.fromHtml(text.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString()
}
