/*
 * Holds one page of product search results: breadcrumbs, facets, paging data, products, counts,
 * spelling correction, alternative suggestions, redirect details and suggested filters. Properties
 * with @SerializedName map to named response keys. The properties from requestParam onward have no
 * annotation, so Gson matches them by their Kotlin names. They mostly carry values such as sort
 * order, banners and a facet lookup map.
 */
package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName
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
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these defaults. The "nextBestActions" key fills suggestedFilters. The facetMap
 * default is a linkedMapOf, which keeps insertion order. diorBannerType starts as NONE rather than
 * null.
 */
data class ProductResultsDTO(
    @SerializedName("crumbs")
    val crumbs: List<Crumbs>? = listOf(),
    @SerializedName("facets")
    val facetsList: List<Facet>?= emptyList(),
    @SerializedName("pageInfo")
    val pageInfo: PageInfoDTO?= null,
    @SerializedName("pageInformation")
    val pageInformation: PageInformationDTO?= null,
    @SerializedName("pagesAvailable")
    val pagesAvailable: Int?= 0,
    @SerializedName("products")
    val products: List<NewProduct>?= ArrayList(),
    @SerializedName("results")
    val results: Int?= 0,
    @SerializedName("showInStockOnly")
    val showInStockOnly: Boolean?= false,
    @SerializedName("categoryTitle")
    val categoryTitle: String?= "",
    @SerializedName("correctedSearchTerm")
    val correctedSearchTerm: String?= "",
    @SerializedName("alternativeSearchSuggestions")
    val alternativeSearchSuggestions: List<AlternativeSuggestionDTO>?= listOf(),
    @SerializedName("redirectDetails")
    val redirectDetails: SearchRedirectModel?= null,
    @SerializedName("nextBestActions")
    val suggestedFilters: List<SuggestedFilter>?= listOf(),
    @SerializedName("baseFacetId")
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
