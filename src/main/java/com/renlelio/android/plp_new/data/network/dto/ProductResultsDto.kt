package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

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
    @b_2("baseFacetId")
    val baseFacetId: String,
    @b_2("crumbs")
    val crumbs: List<CrumbDto>,
    @b_2("facets")
    val facets: List<Any>,
    @b_2("facetsInformation")
    val facetsInformation: FacetsInformationDto,
    @b_2("pageInfo")
    val pageInfo: PageInfoDto,
    @b_2("pageInformation")
    val pageInformation: PageInformationDto,
    @b_2("pagesAvailable")
    val pagesAvailable: Int,
    @b_2("products")
    val products: List<ProductDto>,
    @b_2("results")
    val results: Int,
    @b_2("alternativeSearchSuggestions")
    val alternativeSuggestions: List<AlternativeSuggestionDto>?,
    @b_2("correctedSearchTerm")
    val correctedSearchTerm: String?,
)
