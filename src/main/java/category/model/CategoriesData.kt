/*
 * Pairs a category name with the list items that make up that category's screen.
 */
package category.model

import app.ui.stub.ViewTypes

data class CategoriesData(
    val categoryName: String,
    val categories: List<ViewTypes>
)
