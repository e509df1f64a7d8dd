/*
 * Builds RefinementsData objects for a product listing, and can register them in a
 * RefinementsDataCache under random UUID keys. The two create methods fill a new instance from
 * search results, banners and paging values. They replace null product lists, crumbs and page
 * counts with empty or zero values. The update methods overwrite only the result-related fields of
 * an existing instance in place. The caching variants store the finished object after it is fully
 * populated and hand back either the object or its key.
 */
package com.renlelio.android.product_common.models

import cache.RefinementsDataCache
import com.renlelio.android.core.helpers.DiorBannerType
import com.renlelio.android.core.models.Crumbs
import com.renlelio.android.core.network.SortBy
import java.util.UUID

/**
 * Holds no state of its own beyond the injected cache, which only the two caching methods write
 * to.
 */
class RefinementsDataHelper(private val refinementsDataCache: RefinementsDataCache) {

    @JvmOverloads
    fun createRefinementsData(
        keyword: String = "",
        sortBy: SortBy = SortBy.DEFAULT,
        browseBy: Int,
        categoryId: String = "",
        facetId: String = "",
        crumbs: List<Crumbs>? = listOf(),
        diorBannerType: DiorBannerType = DiorBannerType.NONE,
        pageInfoDetail: String = "",
        products: List<NewProduct>? = arrayListOf(),
        facets: Map<String, Facet> = linkedMapOf(),
        totalProducts: Int = 0,
        totalPages: Int? = 0,
        correctedSearchTerm: String? = null,
        alternativeSuggestion: List<String>? = null,
        searchType: String = "",
        ownBrandBannerData: BannerData? = null,
        arBannerData: BannerData? = null,
        valriNoBannerData: BannerData? = null,
        christmasBanner: BannerData? = null,
        membersWeekBanner: BannerData? = null,
        appOnlyBeautyBanner: BannerData? = null
    ): RefinementsData {
        return RefinementsData().apply {
            productList = products ?: arrayListOf()
            facetMap = facets
            this.facetId = facetId
            this.totalProducts = totalProducts
            this.totalPages = totalPages ?: 0
            this.keyword = keyword

            // Any non-null corrected term, even a blank one, produces did-you-mean data here,
            // while a null term leaves it unset regardless of the suggestions.
            if (correctedSearchTerm != null) {
                didYouMeanData = DidYouMeanData(correctedSearchTerm, alternativeSuggestion)
            }

            this.sortBy = sortBy

            this.browseBy = browseBy

            this.searchType = searchType

            this.crumbs = crumbs ?: listOf()
            this.categoryId = categoryId

            this.diorBannerType = diorBannerType

            this.pageInfoDetail = pageInfoDetail

            this.ownBrandBannerData = ownBrandBannerData

            this.arBannerData = arBannerData

            this.valriNoBannerData = valriNoBannerData

            this.christmasBanner = christmasBanner

            this.membersWeekBannerData = membersWeekBanner

            this.appOnlyBeautyBanner = appOnlyBeautyBanner
        }
    }

    /**
     * Same mapping as createRefinementsData plus display name, base facet, sponsored-ad and
     * campaign fields; the result is also stored in the cache and knows its own cache key.
     */
    @JvmOverloads
    fun createRefinementsDataAndPutInCache(
        keyword: String = "",
        displayName: String = "",
        sortBy: SortBy = SortBy.DEFAULT,
        browseBy: Int,
        categoryId: String = "",
        facetId: String = "",
        baseFacetId: String = "",
        crumbs: List<Crumbs>? = listOf(),
        diorBannerType: DiorBannerType = DiorBannerType.NONE,
        pageInfoDetail: String = "",
        products: List<NewProduct>? = arrayListOf(),
        facets: Map<String, Facet> = mapOf(),
        totalProducts: Int = 0,
        totalPages: Int? = 0,
        correctedSearchTerm: String? = "",
        alternativeSuggestion: List<String>? = listOf(),
        searchType: String = "",
        ownBrandBannerData: BannerData? = null,
        arBannerData: BannerData? = null,
        citrusAD: CitrusAD? = null,
        shownCampaigns: List<String>? = arrayListOf(),
        suggestedFilters: List<SuggestedFilter> = listOf(),
        valriNoBannerData: BannerData? = null,
        christmasBanner: BannerData? = null,
        memberWeekBanner: BannerData? = null,
        appOnlyBeautyBanner: BannerData? = null
    ): RefinementsData {
        // A fresh random key per call means repeated calls with identical arguments create
        // separate cache entries rather than replacing one.
        val id = UUID.randomUUID().toString()
        val refinementsData = RefinementsData().also {
            it.idInCache = id
            it.keyword = keyword
            it.displayName = displayName
            it.sortBy = sortBy
            it.browseBy = browseBy
            it.categoryId = categoryId
            it.facetId = facetId
            it.baseFacetId = baseFacetId
            it.crumbs = crumbs ?: listOf()
            it.diorBannerType = diorBannerType
            it.pageInfoDetail = pageInfoDetail
            it.productList = products ?: arrayListOf()
            it.facetMap = facets
            it.totalProducts = totalProducts
            it.totalPages = totalPages ?: 0
            it.searchType = searchType
            it.ownBrandBannerData = ownBrandBannerData
            it.arBannerData = arBannerData
            it.christmasBanner = christmasBanner
            it.membersWeekBannerData = memberWeekBanner
            it.valriNoBannerData = valriNoBannerData
            it.appOnlyBeautyBanner = appOnlyBeautyBanner
            // Did-you-mean data is created when either source has content, e.g. term "" with
            // suggestions ["x"] gives DidYouMeanData("", ["x"]), while a null or blank term with a
            // null or empty list leaves it unset.
            if (!correctedSearchTerm.isNullOrBlank() || alternativeSuggestion?.isNotEmpty() ==
                true) {
                it.didYouMeanData =
                    DidYouMeanData(
                        correctedSearchTerm.orEmpty(),
                        alternativeSuggestion
                    )
            }
            // Keeps the facets as first received; neither update method touches this field, so it
            // survives later facet replacements.
            it.originalFacets = facets
            it.citrusAD = citrusAD
            it.shownCampaigns = shownCampaigns ?: arrayListOf()
            it.suggestedFilters = suggestedFilters
        }
        // Stored only after every field is set, so nothing reading the cache sees a half-filled
        // object.
        refinementsDataCache.put(id, refinementsData)
        return refinementsData
    }

    /**
     * Mutates the given instance in place and leaves query fields such as keyword, sortBy, crumbs,
     * categoryId, didYouMeanData, idInCache and originalFacets as they were.
     */
    fun updateRefinementsData(
        data: RefinementsData,
        products: List<NewProduct>?,
        facets: Map<String, Facet>,
        totalProducts: Int,
        pagesAvailable: Int?,
        ownBrandBannerData: BannerData?,
        arBannerData: BannerData?,
        citrusAD: CitrusAD?,
        shownCampaigns: List<String>,
        suggestedFilters: List<SuggestedFilter>,
        valriNoBannerData: BannerData?,
        christmasBanner: BannerData?,
        membersWeekBanner: BannerData?,
        appOnlyBeautyBanner: BannerData?
    ) {
        with(data) {
            // A null product list becomes an empty list, so productList is never set to null here.
            data.productList = products ?: arrayListOf()
            data.facetMap = facets
            data.totalProducts = totalProducts
            // A null page count is stored as 0.
            data.totalPages = pagesAvailable ?: 0
            data.ownBrandBannerData = ownBrandBannerData
            data.arBannerData = arBannerData
            data.citrusAD = citrusAD
            data.shownCampaigns = shownCampaigns
            data.suggestedFilters = suggestedFilters
            data.valriNoBannerData = valriNoBannerData
            data.christmasBanner = christmasBanner
            data.membersWeekBannerData = membersWeekBanner
            data.appOnlyBeautyBanner = appOnlyBeautyBanner
        }
    }

    /**
     * Applies updateRefinementsData, then stores the same object under a newly generated key and
     * returns that key; the object's idInCache is not reassigned, so callers that need the new
     * entry must use the returned string.
     */
    fun updateRefinementsDataAndPutInCache(
        data: RefinementsData,
        products: List<NewProduct>,
        facets: Map<String, Facet>,
        totalProducts: Int,
        pagesAvailable: Int,
        ownBrandBannerData: BannerData?,
        arBannerData: BannerData?,
        citrusAD: CitrusAD?,
        shownCampaigns: List<String>,
        suggestedFilters: List<SuggestedFilter>,
        valriNoBannerData: BannerData?,
        christmasBanner: BannerData?,
        membersWeekBanner: BannerData?,
        appOnlyBeautyBanner: BannerData?
    ): String {
        updateRefinementsData(data, products, facets, totalProducts, pagesAvailable, ownBrandBannerData, arBannerData, citrusAD, shownCampaigns, suggestedFilters, valriNoBannerData, christmasBanner, membersWeekBanner, appOnlyBeautyBanner)

        val id = UUID.randomUUID().toString()
        refinementsDataCache.put(id, data)
        return id
    }
}
