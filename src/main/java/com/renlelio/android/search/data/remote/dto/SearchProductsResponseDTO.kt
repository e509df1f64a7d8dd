package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * productResults defaults to an empty ProductResultsDTO and is never null; adTech may be.
 */
data class SearchProductsResponseDTO(
    @JsonField("productResults")
    val productResults: ProductResultsDTO= ProductResultsDTO(),
    @JsonField("adTech")
    val adTech: CitrusAdsDTO?= null
)
