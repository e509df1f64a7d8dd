/*
 * Wraps a product search response: the results page plus optional ad data.
 */
package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * productResults defaults to an empty ProductResultsDTO, so a missing key still gives an object.
 */
data class SearchProductsResponseDTO(
    @SerializedName("productResults")
    val productResults: ProductResultsDTO= ProductResultsDTO(),
    @SerializedName("adTech")
    val adTech: CitrusAdsDTO?= null
)
