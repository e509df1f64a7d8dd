package app.category.model

/**
 * Groups an optional Header with the list of Elements that follows it.
 */
data class Section(
    val header: Header?,
    val elements: List<Element>,
)
