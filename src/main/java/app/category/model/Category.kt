/*
 * Recursive tree node whose children reuse this type, with an id, a linked id and a URL.
 */
package app.category.model

import com.renlelio.android.category.data.model.CategoryType

data class Category(
    val id: String,
    val linkedId: String,
    val type: CategoryType,
    val name: String,
    val children: List<Category>,
    val url: String,
)
