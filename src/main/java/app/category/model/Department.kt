/*
 * Department record with a header image URL and a flag marking brand pages.
 */
package app.category.model

data class Department(
    val id: String,
    val headerImageUrl: String,
    val name: String,
    val isBrandPage: Boolean,
)
