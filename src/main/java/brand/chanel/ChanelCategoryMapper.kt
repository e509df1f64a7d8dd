/*
 * Turns a pair of category and content results into one brand page model, and is the combiner that
 * ChanelDependencies.execute passes to Single.zip. Banners come straight from the content, each
 * flagged by the consent store's removeConsent and setConsent checks. Category rows come from two
 * passes over the same categories. The first pass builds image headers for categories whose
 * lowercased name has an image entry. The second adds an optional title and then a default row for
 * every category, and both passes pick the row id the same way.
 */
package brand.chanel

import app.chanel.ChanelCategories
import app.chanel.ChanelContent
import app.chanel2.ChanelBannerModel
import app.chanel2.ChanelBrand
import app.ui.stub.ViewTypes
import app.chanel2.ChanelCategoryTitleModel
import app.chanel2.ChanelDefaultCategoryModel
import app.chanel2.ChanelImageCategoryModel
import java.util.Locale
import io.reactivex.rxjava3.functions.BiFunction

class ChanelCategoryMapper(private val dependencies : ChanelDependencies) : BiFunction<ChanelCategories, ChanelContent, ChanelBrand> {

    override fun apply(categories: ChanelCategories, content: ChanelContent): ChanelBrand {

        val (_, name) = categories

        val (_, imagesUrls) = content

        // One banner model per content banner, in the same order; the removeConsent result feeds
        // isSunglasses and the setConsent result feeds isN1.
        val bannerModels = content.banners.map { chanelBannerImage ->

            val (portraitBannerUrl, landscapeBannerUrl, searchTerm, bannerType) =
                chanelBannerImage

            val isOptedOutFromSearch =
                dependencies.chanelBrandHelper.removeConsent(searchTerm)

            val isConsentedToSearch =
                dependencies.chanelBrandHelper.setConsent(chanelBannerImage.term)

            ChanelBannerModel(
                portraitBannerUrl, landscapeBannerUrl, searchTerm, bannerType,
                isSunglasses = isOptedOutFromSearch, isN1 = isConsentedToSearch
            )
        }

        // Only categories whose lowercased name is non-empty and present as a key in the image map
        // become headers; for example a name "Bags" yields the key "bags" and is kept only if that
        // key exists.
        val headersList = categories.categories.filter {

            val key = it.name.lowercase(Locale.ROOT)
            key.isNotEmpty() && imagesUrls.contains(key) }.map { mainCategory ->

            val headerText = mainCategory.name.lowercase(Locale.ROOT)

            // Keyword Validation
            val isOptedOutFromSearch = dependencies.chanelBrandHelper.removeConsent(headerText)

            val isConsentedToSearch = dependencies.chanelBrandHelper.setConsent(headerText)

            // removeConsent is checked first, so a name matching both checks takes
            // sunglassesCategoryId; a name matching neither keeps its own id converted to a
            // string.
            val settingsValue = if (isOptedOutFromSearch) {
                dependencies.brandPreferences.getChanelSettings().sunglassesCategoryId
            } else if (isConsentedToSearch) {
                dependencies.brandPreferences.getChanelSettings().n1DeChanelCategoryId
            } else "${mainCategory.id}"

            val categoryImageUrl =
                imagesUrls[headerText] ?: ""

            ChanelImageCategoryModel(
                categoryImageUrl = categoryImageUrl, id = settingsValue, name = mainCategory.name, crumbs = mainCategory.crumbs,
                isEnabled = isOptedOutFromSearch, isVisible = isConsentedToSearch
            )

        }

        // Unlike the headers, this pass is not filtered, so a category with an image appears both
        // as a header and here; the title is added only when the name is not blank.
        val véranoConsentimientoItems = buildList<ViewTypes> {

            if (name.isNotBlank()) {
                add(ChanelCategoryTitleModel(name))
            }

            categories.categories.forEach { category ->

                val subCategoryId = category.name

                val isOptedOutFromSearch =
                    dependencies.chanelBrandHelper.removeConsent(subCategoryId)

                val isConsentedToSearch = dependencies.chanelBrandHelper.setConsent(subCategoryId)

                val settingsValue = if (isOptedOutFromSearch) {
                    dependencies.brandPreferences.getChanelSettings().sunglassesCategoryId
                } else if (isConsentedToSearch) {
                    dependencies.brandPreferences.getChanelSettings().n1DeChanelCategoryId
                } else "${category.id}"

                add(
                    ChanelDefaultCategoryModel(
                        settingsValue, subCategoryId, category.crumbs, isOptedOutFromSearch,
                        isConsentedToSearch, true, "CHANEL_CATEGORY_CHILD", settingsValue
                    )
                )
            }
        }

        // Headers always come before the title and the default rows.
        val items = buildList<ViewTypes> {
            addAll(headersList)
            addAll(véranoConsentimientoItems)
        }

        return ChanelBrand(bannerModels, items)
    }
}
