/*
 * Holds one page of product search results: crumbs, facets, paging, products, spelling corrections
 * and suggestions, redirect details and several promotional banners. Every property has a default,
 * so ProductResults2() is a usable empty result. Some properties are var and can be reassigned
 * after construction. toString is written by hand and reports the class as "ProductResults".
 */
package app.search.model

import app.core.tracking.DiorTitleMatcher
import com.renlelio.android.core.helpers.DiorBannerType
import com.renlelio.android.core.models.Crumbs
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.plp.model.SearchRedirectModel
import com.renlelio.android.product_common.models.BannerData
import com.renlelio.android.product_common.models.Facet
import com.renlelio.android.product_common.models.NewProduct
import com.renlelio.android.product_common.models.SuggestedFilter

/**
 * Nullable lists, counts and flags default to empty, zero or false rather than null, while
 * pageInfo, pageInformation, redirectDetails, sortBy and the banners default to null. products is
 * a MutableList, so its contents can change even though the reference is val. facetMap is a
 * mutable map by default but exposed only as Map. As a data class, equals and hashCode use every
 * property, including the var ones, so reassigning one changes the hash of an instance already
 * stored in a hashed collection.
 */
data class ProductResults2(val crumbs: List<Crumbs>? = emptyList(),
                           val facetsList: List<Facet>? = emptyList(),
                           val pageInfo: PageInfo2? = null,
                           val pageInformation: PageInformation2? = null,
                           val pagesAvailable: Int? = 0,
                           val products: MutableList<NewProduct>? = mutableListOf(),
                           val results: Int? = 0,
                           val showInStockOnly: Boolean? = false,
                           var categoryTitle: String? = "",
                           val correctedSearchTerm: String? = "",
                           val alternativeSearchSuggestions: List<AlternativeSuggestion2>? = emptyList(),
                           val redirectDetails: SearchRedirectModel? = null,
                           val suggestedFilters: List<SuggestedFilter>? = emptyList(),
                           val baseFacetId: String = "",
                           var requestParam: String = "",
                           var totalProducts: Int = 0,
                           var sortBy: SortBy? = null,
                           var alternativeSuggestion: List<String> = emptyList(),
                           var ownBrandBanner: BannerData? = null,
                           var arBanner: BannerData? = null,
                           var valriNoBanner: BannerData? = null,
                           // dior related variables
                           var diorBannerType: DiorBannerType? = DiorBannerType.NONE,
                           var facetMap: Map<String, Facet> = mutableMapOf(),
                           val diorBannerHelper: DiorTitleMatcher? = null,
                           // end of dior related variables
                           val christmasBanner : BannerData? = null,
                           val membersWeekBanner : BannerData? = null) {

    // Unlike the generated data class toString, this string lists each property by hand in
    // declaration order, so a newly added property appears here only if it is added to this text
    // as well.
    override fun toString(): String {
        return "ProductResults(crumbs=$crumbs, facetsList=$facetsList, pageInfo=$pageInfo, " +
                "pageInformation=$pageInformation, pagesAvailable=$pagesAvailable, products=$products, " +
                "results=$results, showInStockOnly=$showInStockOnly, categoryTitle=$categoryTitle, " +
                "correctedSearchTerm=$correctedSearchTerm, alternativeSearchSuggestions=$alternativeSearchSuggestions, " +
                "redirectDetails=$redirectDetails, suggestedFilters=$suggestedFilters, baseFacetId=$baseFacetId, " +
                "requestParam=$requestParam, totalProducts=$totalProducts, sortBy=$sortBy, " +
                "alternativeSuggestion=$alternativeSuggestion, ownBrandBanner=$ownBrandBanner, arBanner=$arBanner, " +
                "valriNoBanner=$valriNoBanner, diorBannerType=$diorBannerType, facetMap=$facetMap, " +
                "diorBannerHelper=$diorBannerHelper, christmasBanner=$christmasBanner, " +
                "membersWeekBanner=$membersWeekBanner)"
    }
}
