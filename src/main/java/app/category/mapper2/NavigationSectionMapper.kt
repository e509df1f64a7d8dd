package app.category.mapper2

import app.category.model.Brand2
import category.model.CategorySectionUiModel
import category.model.CategoryUiModel
import feature.gate.FeatureGate

class NavigationSectionMapper(val repo: FeatureGate) {

  companion object {
    /**
     * Adds a header, then one item per brand. An empty brand list still adds the header.
     */
    fun appendSection(
        list: MutableList<Any>, brands: List<Brand2>, title: String
    ) {
      list.add(element = CategorySectionUiModel(title = title, categoryNodeId = ""))
      val brandItems = brands.map {
        CategoryUiModel(title = it.name, brandId = it.facetId, isBrandsPage = false)
      }
      list.addAll(brandItems)
    }
  }
}
