/*
 * A typed category root holding child Category nodes, plus separate phone and tablet image URLs.
 */
package app.category.model

import com.renlelio.android.category.data.model.CategoryType

data class Categories(
    val id: String,
    val type: CategoryType,
    val name: String,
    val children: List<Category>,
    val phoneImageUrl: String,
    val tabletImageUrl: String,
)
