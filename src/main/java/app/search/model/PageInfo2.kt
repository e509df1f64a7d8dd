package app.search.model

/**
 * The flags are nullable, so an unknown value stays distinct from false.
 */
data class PageInfo(
    val header: InfoHeader?,
    val allowFiltering: Boolean?,
    val allowSearch: Boolean?
)
