/*
 * Placeholder tokens that HtmlContent replaces in the bundled HTML template.
 */
package app.htmlview

object HtmlHelper {
    const val FONT_NAME_CSS = "|fontName|"
    const val FONT_SIZE_CSS = "|font_size|"
    const val BLACK_REFS = "|black_refs|"
    const val CONTENT = "|content|"
}
