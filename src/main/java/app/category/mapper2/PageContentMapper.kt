/*
 * Builds the brands screen list: a banner from the hero and square images, then each brand group
 * as a header plus rows written by appendSection.
 */
package app.category.mapper2

import app.category.model.AvailableBrands
import category.model.CategoryBannerUiModel
import io.reactivex.rxjava3.functions.Function

class PageContentMapper<T, R>(
    private val builder: NavigationSectionMapper
) : Function<AvailableBrands, List<Any>> {
  override fun apply(brandData: AvailableBrands): List<Any> {
    val models = mutableListOf<Any>()
    models.add(
        element = CategoryBannerUiModel(
            categoryPhoneImageUrl = brandData.heroImageUrl,
            categoryTabletImageUrl = brandData.squareImageUrl
        )
    )

    val brands = brandData.brands
    // First add all sections which start with a letter
    val sectionsWithEnglishAlphabet = brands.keys.sorted().filter { it.first().isLetter() }

    for (section in sectionsWithEnglishAlphabet) {
      NavigationSectionMapper.appendSection(
          list = models,
          brands = brands.getOrDefault(section, listOf()),
          title = section
      )
    }

    // Then add sections which start with any other character, like underscores, symbols and numbers.
    val sectionsWithoutEnglishAlphabet = brands.keys.sorted().filter { !it.first().isLetter() }
    for (section in sectionsWithoutEnglishAlphabet) {
      NavigationSectionMapper.appendSection(
          list = models,
          brands = brands.getOrDefault(section, listOf()),
          title = section
      )
    }
    // The banner is always first, so even a map with no brands yields a one-item list.
    return models.toList()
  }
}
