/*
 * Maps a fetched Categories tree into the flat list for a category screen. Each top-level child
 * becomes a section header followed by its allowed children as rows; the groups are flattened and
 * a banner with the phone and tablet images goes first. CategoryEntryMapper builds each row, using
 * the extractor held by the injected CategoryItemMapper.
 */
package app.category.mapper2

import app.category.model.Categories
import category.model.CategoriesData
import category.model.CategoryBannerUiModel
import category.model.CategorySectionUiModel
import app.ui.stub.ViewTypes
import com.renlelio.android.category.data.model.CategoryType
import io.reactivex.rxjava3.functions.Function

class CategoryGroupMapper(private val itemMapper: CategoryItemMapper) :
    Function<Categories, CategoriesData> {
  override fun apply(t1: Categories): CategoriesData {
    val response = t1

    val allCategories = itemMapper.run {

      val allowedTypes = setOf(
          CategoryType.CategoryPage, CategoryType.ProductList,
          CategoryType.Navigation, CategoryType.Link
      )

      response.children.map { parentNode ->
        val parentName = parentNode.name
        val nestedCategories = parentNode.children
            .filter {
              // Header children are kept only under a CategoryPage parent, while the other allowed
              // types pass under any parent.
              allowedTypes.contains(it.type) || (parentNode.type == CategoryType.CategoryPage && it.type == CategoryType.Header)

            }
            .map {
              CategoryEntryMapper.toCategoryItem(it, categoryExtractor, parentName)
            }
            .toMutableList<ViewTypes>()

        val categoryNodeId = parentNode.id
        if (nestedCategories.isNotEmpty()) {
          nestedCategories.add(
              0, CategorySectionUiModel(label = parentName, id = categoryNodeId)
          )
        } else {
          // When no child passes the filter, the parent itself becomes the single row under its
          // own header, so every top-level child yields at least two items.
          nestedCategories.add(
              0, CategorySectionUiModel(label = parentName, id = categoryNodeId)
          )
          nestedCategories.add(
              CategoryEntryMapper.toCategoryItem(parentNode, categoryExtractor, parentName)
          )
        }
        nestedCategories
      }
    }.flatten()


    val groups = if (allCategories.isNotEmpty()) {
      val mutable = allCategories.toMutableList()
      mutable.add(
          0,
          CategoryBannerUiModel(
              categoryPhoneImageUrl = response.phoneImageUrl, categoryTabletImageUrl = response.tabletImageUrl
          )
      )
      mutable.toList()
    } else {
      emptyList()
    }

    return CategoriesData(categoryName = response.name, categories = groups)
  }

}
