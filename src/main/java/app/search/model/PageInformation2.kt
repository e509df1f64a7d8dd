/*
 * Nullable description, heading and title text for a page.
 */
package app.search.model

data class PageInformation2(
    val description: String?,
    val heading: String?,
    val title: String?
)
