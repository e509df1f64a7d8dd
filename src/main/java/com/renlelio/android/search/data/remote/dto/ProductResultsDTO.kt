package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonField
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
 * Fields up to baseFacetId map to response keys; "nextBestActions" fills suggestedFilters, so a
 * rename must keep that key. Fields from requestParam onward have no key and keep their defaults
 * unless set in code. Every field has a default, so ProductResultsDTO() is valid and serves as the
 * empty result. Most types still admit null, so readers must handle null.
 */
data class ProductResultsDTO(
    @JsonField("crumbs")
    val crumbs: List<Crumbs>? = listOf(),
    @JsonField("facets")
    val facetsList: List<Facet>?= emptyList(),
    @JsonField("pageInfo")
    val pageInfo: PageInfoDTO?= null,
    @JsonField("pageInformation")
    val pageInformation: PageInformationDTO?= null,
    @JsonField("pagesAvailable")
    val pagesAvailable: Int?= 0,
    @JsonField("products")
    val products: List<NewProduct>?= ArrayList(),
    @JsonField("results")
    val results: Int?= 0,
    @JsonField("showInStockOnly")
    val showInStockOnly: Boolean?= false,
    @JsonField("categoryTitle")
    val categoryTitle: String?= "",
    @JsonField("correctedSearchTerm")
    val correctedSearchTerm: String?= "",
    @JsonField("alternativeSearchSuggestions")
    val alternativeSearchSuggestions: List<AlternativeSuggestionDTO>?= listOf(),
    @JsonField("redirectDetails")
    val redirectDetails: SearchRedirectModel?= null,
    @JsonField("nextBestActions")
    val suggestedFilters: List<SuggestedFilter>?= listOf(),
    @JsonField("baseFacetId")
    val baseFacetId:String = "",
    val requestParam:String = "",
    val totalProducts:Int = 0,
    val sortBy: SortBy ?=null,
    val alternativeSuggestion:List<String> = listOf(),
    val ownBrandBanner: BannerData?=null,
    val arBanner : BannerData?=null,
    val valriNoBanner : BannerData?=null,
    val diorBannerType : DiorBannerType? = DiorBannerType.NONE,
    val facetMap: Map<String,Facet> = linkedMapOf(),
    val diorBannerHelper:DiorTitleMatcher?=null
)
