package app.category.model

/**
 * Section header whose title texts may be null while a Style is always required.
 */
data class Header(
    val title: String?,
    val accessibleTitle: String?,
    val style: Style
)
