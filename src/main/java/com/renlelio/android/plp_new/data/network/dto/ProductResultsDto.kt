package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents the DTO (Data Transfer Object) for product results.
 *
 * This data class is used to model the data from JSON responses.
 *
 * @property baseFacetId The base facet ID for the product results.
 * @property crumbs The breadcrumbs for the product results.
 * @property facets The facets information for the product results.
 * @property facetsInformation The information about the facets.
 * @property pageInfo The pagination information for the product results.
 * @property pageInformation The information about the page.
 * @property pagesAvailable The number of pages available for the product results.
 * @property products The list of products in the results.
 * @property results The total number of results.
 * @property alternativeSuggestions The list of alternative search suggestions.
 * @property correctedSearchTerm The corrected search term.
 *
 * alternativeSuggestions and correctedSearchTerm can be null
 */
data class ProductResultsDto(
    @SerializedName("baseFacetId")
    val baseFacetId: String,
    @SerializedName("crumbs")
    val crumbs: List<CrumbDto>,
    @SerializedName("facets")
    val facets: List<Any>,
    @SerializedName("facetsInformation")
    val facetsInformation: FacetsInformationDto,
    @SerializedName("pageInfo")
    val pageInfo: PageInfoDto,
    @SerializedName("pageInformation")
    val pageInformation: PageInformationDto,
    @SerializedName("pagesAvailable")
    val pagesAvailable: Int,
    @SerializedName("products")
    val products: List<ProductDto>,
    @SerializedName("results")
    val results: Int,
    @SerializedName("alternativeSearchSuggestions")
    val alternativeSuggestions: List<AlternativeSuggestionDto>?,
    @SerializedName("correctedSearchTerm")
    val correctedSearchTerm: String?,
)
