/*
 * A page header plus nullable flags saying whether filtering and search are allowed.
 */
package app.search.model

data class PageInfo2(
    val header: InfoHeader2?,
    val allowFiltering: Boolean?,
    val allowSearch: Boolean?
)
