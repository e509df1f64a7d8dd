package com.renlelio.android.core_mvvm.network.model.recommendations

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both lists default to null, not empty, so check them before iterating.
 */
data class RecommendationsResponseDTO(
    @JsonField("monetateDecisions")
    val monetateDecisions: List<Any>? = null,
    @JsonField("placements")
    val placements: List<PlacementsDTO>? = null
)
