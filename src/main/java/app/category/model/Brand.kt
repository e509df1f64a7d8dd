/*
 * Pairs a brand name with a facet id, both held as plain strings.
 */
package app.category.model

data class Brand(
    val name: String,
    val facetId: String,
)
