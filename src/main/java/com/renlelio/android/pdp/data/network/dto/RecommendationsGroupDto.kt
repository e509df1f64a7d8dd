package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Properties bind by their SerializedName keys, so renaming a property keeps the mapping.
 */
data class RecommendationsGroupDto(
    @SerializedName("dataType")
    val dataTpe: String,
    @SerializedName("viewType")
    val viewType: String,
    @SerializedName("placements")
    val placements: List<String>,
    @SerializedName("recommendations")
    val recommendation: List<RecommendationDto>
)
