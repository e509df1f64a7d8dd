package com.renlelio.android.plp.response

import app.dior.DiorTitleFilter as AgentType
import com.renlelio.android.core.helpers.DiorBannerType
import com.renlelio.android.core.models.Crumbs
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.plp.model.SearchRedirectModel
import com.renlelio.android.product_common.models.BannerData
import com.renlelio.android.product_common.models.Facet
import com.renlelio.android.product_common.models.NewProduct
import com.renlelio.android.product_common.models.SuggestedFilter
import com.google.gson.annotations.SerializedName as JsonField

data class ProductResults(
    @JsonField("crumbs") val crumbs: List<Crumbs>? = listOf(),
    @JsonField("facets") val facetsList: List<Facet>? = listOf(),
    @JsonField("pageInfo") val pageInfo: PageInfo? = null,
    @JsonField("pageInformation") val pageInformation: PageInformation? = null,
    @JsonField("pagesAvailable") val pagesAvailable: Int? = 0,
    @JsonField("products") val products: List<NewProduct>? = mutableListOf(),
    @JsonField("results") val results: Int? = 0,
    @JsonField("showInStockOnly") val showInStockOnly: Boolean? = false,
    @JsonField("categoryTitle") var categoryTitle: String? = "",
    @JsonField("correctedSearchTerm") val correctedSearchTerm: String? = "",
    @JsonField("alternativeSearchSuggestions") val alternativeSearchSuggestions: List<AlternativeSuggestion>? = listOf(),
    @JsonField("redirectDetails") val redirectDetails: SearchRedirectModel? = null,
    @JsonField("nextBestActions") val suggestedFilters: List<SuggestedFilter>? = emptyList(),
    @JsonField("baseFacetId") val baseFacetId: String = "",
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
    @Transient val diorBannerHelper: AgentType? = null
)
