package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Properties bind by their JsonField keys, so renaming a property keeps the mapping.
 */
data class RecommendationsGroupDto(
    @JsonField("dataType")
    val dataTpe: String,
    @JsonField("viewType")
    val viewType: String,
    @JsonField("placements")
    val placements: List<String>,
    @JsonField("recommendations")
    val recommendation: List<RecommendationDto>
)
