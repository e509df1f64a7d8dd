/*
 * Combines a search API response with the previous RefinementsData into a new RefinementsData.
 * Request-side state, such as the keyword, sort, facet id and analytics flag, is carried over from
 * the old data, while products, facets, paging, banners and ads come from the response. The
 * companion turns the resulting facet map into flat filter/category entries.
 */
package app.search

import app.analytics.helpers.SkuHelper
import app.plp.mapping.RefinementMapper
import app.plp.model.FacetToggleUiModel
import app.plp.model.FacetUiModel
import app.plp.model.RefinementItem
import com.renlelio.android.core.helpers.DiorBannerType
import com.renlelio.android.plp.response.ApiGeeSearchResponse
import com.renlelio.android.product_common.models.DidYouMeanData
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.product_common.models.RefinementsData

class SearchResultsMapper(
    private val productUtils: SkuHelper,
    private val citrusAdUtils: BannerUtils
) {

    fun mapResponse(
        response: ApiGeeSearchResponse,
        data: RefinementsData
    ): RefinementsData = RefinementsData(
        isChipFilterClicked = data.isChipFilterClicked,
        originalFacets = data.originalFacets
    ).apply {
        productList = response.productResults.products ?: ArrayList()
        facetMap = response.getFacets()
        // A missing page count becomes 0. A missing product list, crumbs or suggested filters
        // become empty, and a missing Dior banner type becomes NONE.
        totalPages = response.productResults.pagesAvailable ?: 0
        totalProducts = response.productResults.totalProducts
        facetId = data.facetId
        baseFacetId = response.productResults.baseFacetId
        categoryTitle = response.productResults.categoryTitle
        pageInfoDetail = data.pageInfoDetail
        sortBy = data.sortBy
        browseBy = data.browseBy
        categoryId = data.categoryId
        filtersContent = data.filtersContent
        // A did-you-mean entry is made only for a non-empty corrected term, so a null or "" term
        // leaves didYouMeanData as it was constructed.
        response.productResults.correctedSearchTerm?.takeIf { it.isNotEmpty() }?.let {
            didYouMeanData = DidYouMeanData(it, response.productResults.alternativeSuggestion)
        }
        isAnalyticsTracked = data.isAnalyticsTracked
        keyword = data.keyword
        crumbs = response.productResults.crumbs ?: emptyList()
        diorBannerType = response.productResults.diorBannerType ?: DiorBannerType.NONE
        ownBrandBannerData = response.productResults.ownBrandBanner
        arBannerData = response.productResults.arBanner
        // Only the first ad of the response is kept, and it is null when there is no ad-tech block
        // or the list is empty.
        citrusAD = response.adTech?.citrusAds?.firstOrNull()
        // This must follow the productList assignment, since the campaign names are collected from
        // the products just mapped.
        shownCampaigns = citrusAdUtils.collectDisrupterCampaignNames(productList)
        suggestedFilters = response.productResults.suggestedFilters ?: emptyList()
        valriNoBannerData = response.productResults.valriNoBanner
        christmasBanner = response.productResults.christmasBanner
        membersWeekBannerData = response.productResults.membersWeekBanner
        appOnlyBeautyBanner = response.productResults.appOnlyBeautyBanner
    }


    companion object {
        /**
         * Splits the "||"-separated subtitle of each refinement into
         * [FilterAndCategory] entries; refinements that fail are skipped.
         */
        fun buildFilterCategories(
            refinementsMapper: RefinementMapper,
            data: RefinementsData,
            categoryName: String? = null
        ): ArrayList<FilterAndCategory> {
            // The category falls back from the argument to the data's categoryTitle, and then to
            // "".
            val refinements = refinementsMapper.toRefinementModels(
                input = data.facetMap,
                expandedCategories = emptyList(),
                category = categoryName ?: data.categoryTitle ?: "",
                isCategoryView = false,
                removeRatings = false
            )

            // Entries from all refinements are appended here in refinement order.
            val filterCategories: ArrayList<FilterAndCategory> = ArrayList()
            refinements.forEach {
                try {
                    // A FacetUiModel is cast to RefinementItem and anything else to
                    // FacetToggleUiModel. A failed cast throws, and the catch below then skips
                    // that refinement.
                    val refinement = when (it) {
                        is FacetUiModel -> it as RefinementItem
                        else -> it as FacetToggleUiModel
                    }
                    if (refinement.getSubtitle().isNotEmpty()) {
                        // For example, "Red||Blue" gives two entries, with filterName "Red" and
                        // "Blue", each under the refinement's dimension name and title. A subtitle
                        // without "||" gives one entry.
                        refinement.getSubtitle().split("||")
                            .map { subFilter ->
                                FilterAndCategory().apply {
                                    this.categoryName = refinement.getDimensionName()
                                    title = refinement.title
                                    filterName = subFilter.trim()
                                    // The label is matched against the untrimmed piece, so only an
                                    // exact match yields its trackingId; otherwise nVal is "". For
                                    // example, the piece " Blue" does not match the label "Blue".
                                    nVal = data.facetMap[refinement.getDimensionName()]?.details?.find {
                                        it.label == subFilter
                                    }?.trackingId.orEmpty()
                                }
                            }
                            .toCollection(filterCategories)
                    }
                } catch (exception: Exception) {
                    // no op
                }
            }
            // Because map builds a whole list before toCollection appends it, a refinement that
            // throws midway adds none of its entries.
            return filterCategories
        }
    }
}
