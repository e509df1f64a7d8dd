/*
 * Fetches brands and maps them through PageContentMapper into screen rows; appendSection is the
 * shared helper that writes one lettered group.
 */
package app.category.mapper2

import app.category.model.Brand
import category.model.CategorySectionUiModel
import category.model.CategoryUiModel
import app.ui.stub.ViewTypes
import feature.gate.FeatureGate
import io.reactivex.rxjava3.core.Single

class NavigationSectionMapper(val repo: FeatureGate) {

  /** Every brand, under a header per first letter, after the brands banner. */
  fun getAllAlphabeticalBrands(): Single<List<ViewTypes>> =
      repo.fetchBrands().map(PageContentMapper<Any, Any>(this)).map { it.filterIsInstance<ViewTypes>() }

  companion object {
    fun appendSection(
        list: MutableList<Any>, brands: List<Brand>, title: String
    ) {
      // The header gets an empty id, and each brand row uses its facetId as id and is never marked
      // a brand page.
      list.add(element = CategorySectionUiModel(label = title, id = ""))
      val brandItems = brands.map {
        CategoryUiModel(title = it.name, id = it.facetId, isBrandPage = false)
      }
      list.addAll(brandItems)
    }
  }
}
