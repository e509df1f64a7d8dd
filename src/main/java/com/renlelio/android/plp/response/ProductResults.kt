/*
 * Holds one product listing or search response as Gson parses it, together with extra state that
 * the screen fills in afterwards. Fields with a SerializedName annotation take their values from
 * those JSON keys. Any key missing from the JSON leaves the constructor default in place, because
 * every parameter has a default and so Kotlin generates a no-argument constructor for Gson. The
 * mutable fields let callers add banners, sort order, totals and request details to the same
 * object after parsing.
 */
package com.renlelio.android.plp.response

import app.dior.DiorTitleFilter
import com.renlelio.android.core.helpers.DiorBannerType
import com.renlelio.android.core.models.Crumbs
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.plp.model.SearchRedirectModel
import com.renlelio.android.product_common.models.BannerData
import com.renlelio.android.product_common.models.Facet
import com.renlelio.android.product_common.models.NewProduct
import com.renlelio.android.product_common.models.SuggestedFilter
import com.google.gson.annotations.SerializedName

/**
 * Two JSON keys feed differently named properties: "facets" fills facetsList and "nextBestActions"
 * fills suggestedFilters. Fields without an annotation, other than the transient helper, are still
 * matched by Gson under their own property names. diorBannerType starts as NONE rather than null.
 */
data class ProductResults(
    @SerializedName("crumbs") val crumbs: List<Crumbs>? = listOf(),
    @SerializedName("facets") val facetsList: List<Facet>? = listOf(),
    @SerializedName("pageInfo") val pageInfo: PageInfo? = null,
    @SerializedName("pageInformation") val pageInformation: PageInformation? = null,
    @SerializedName("pagesAvailable") val pagesAvailable: Int? = 0,
    @SerializedName("products") val products: List<NewProduct>? = mutableListOf(),
    @SerializedName("results") val results: Int? = 0,
    @SerializedName("showInStockOnly") val showInStockOnly: Boolean? = false,
    @SerializedName("categoryTitle") var categoryTitle: String? = "",
    @SerializedName("correctedSearchTerm") val correctedSearchTerm: String? = "",
    @SerializedName("alternativeSearchSuggestions") val alternativeSearchSuggestions: List<AlternativeSuggestion>? = listOf(),
    @SerializedName("redirectDetails") val redirectDetails: SearchRedirectModel? = null,
    @SerializedName("nextBestActions") val suggestedFilters: List<SuggestedFilter>? = emptyList(),
    @SerializedName("baseFacetId") val baseFacetId: String = "",
    var requestParam: String = "",
    var totalProducts: Int = 0,
    var sortBy: SortBy? = null,
    var alternativeSuggestion: List<String> = emptyList(),
    var ownBrandBanner: BannerData? = null,
    var arBanner: BannerData? = null,
    var valriNoBanner: BannerData? = null,
    var christmasBanner: BannerData? = null,
    var membersWeekBanner: BannerData? = null,
    var appOnlyBeautyBanner: BannerData? = null,
    var diorBannerType: DiorBannerType? = DiorBannerType.NONE,
    var facetMap: MutableMap<String, Facet> = mutableMapOf(),
    // A helper, not a field of the response: Gson skips it (it could build no adapter for its type).
    @Transient val diorBannerHelper: DiorTitleFilter? = null
)
