/*
 * Holds a named group of Chanel categories identified by an id.
 */
package app.chanel

data class ChanelCategories(
    val id: String,
    val name: String,
    val categories: List<ChanelCategory>
)
