/*
 * Describes a section header in a category list; its label serves as the adapter item id, so
 * sections with equal labels share an id.
 */
package category.model

import app.ui.stub.ViewTypes

data class CategorySectionUiModel(
    val label: String,
    val id: String,
    override val type: String = "CATEGORY_SECTION",
    override val adapterItemId: String = label
) : ViewTypes(true)
