/*
 * Holds a titled block of HTML text as an InformationItem.
 */
package app.productinfo

data class HtmlInformation(
    override val viewTitle: String,
    val htmlContent: String,
) : InformationItem
