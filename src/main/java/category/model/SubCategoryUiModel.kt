/*
 * Describes a sub-category list item carrying its category and facet ids, content type and an
 * optional parent title. The title serves as the adapter item id, so sub-categories with equal
 * titles get equal ids.
 */
package category.model

import com.renlelio.android.category.data.model.CategoryType
import app.ui.stub.ViewTypes

data class SubCategoryUiModel(
    val title: String,
    val hasChild: Boolean,
    val categoryId: String,
    val facetId: String,
    val contentType: CategoryType,
    val parentTitle: String?,
    override val type: String = "SUB_CATEGORY",
    override val adapterItemId: String = title
) : ViewTypes(true)
