/*
 * Turns one Category into a SubCategoryUiModel row. It picks the row's id by category type and
 * flags CategoryPage, Navigation and Header as types that hold nested entries; the caller passes
 * the parent's title and the path-segment extractor.
 */
package app.category.mapper2

import app.category.model.Category
import app.urls.PathSegments
import category.model.SubCategoryUiModel
import com.renlelio.android.category.data.model.CategoryType

object CategoryEntryMapper {

  fun toCategoryItem(
      category: Category, categoryExtractor: PathSegments, parentTitle: String
  ): SubCategoryUiModel {

    val name = category.name
    val nestedTypes = setOf(
        CategoryType.CategoryPage, CategoryType.Navigation, CategoryType.Header
    )
    val type = category.type
    val contains = nestedTypes.contains(type)


    var collapseKey = category.id

    // Header and CategoryPage keep category.id, Navigation takes linkedId, and any other type,
    // such as ProductList or Link, takes the segment extracted from its URL.
    when (type) {
      CategoryType.Header, CategoryType.CategoryPage -> Unit
      CategoryType.Navigation -> {
        collapseKey = category.linkedId
      }

      else -> {
        collapseKey = categoryExtractor.extractSegment(category.url)
      }
    }
    val url = category.url
    val categoryType = category.type
    val parent = parentTitle

    val categoryItem = SubCategoryUiModel(
        title = name,
        hasChild = contains,
        categoryId = collapseKey,
        facetId = url,
        contentType = categoryType,
        parentTitle = parent
    )

    return categoryItem
  }
}
