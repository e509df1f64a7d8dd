package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents the DTO (Data Transfer Object) for a search response.
 *
 * This data class is used to model the data from the search JSON response.
 *
 * @property adTech The AdTech information for the search results.
 * @property productResults The product results for the search.
 */
data class SearchDto(
    @SerializedName("adTech")
    val adTech: AdTechDto,
    @SerializedName("productResults")
    val productResults: ProductResultsDto
)
