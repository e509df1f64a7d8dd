/*
 * Top-level recommendations reply; both lists are null unless their keys are present, and decision
 * entries keep Gson's untyped form.
 */
package com.renlelio.android.core_mvvm.network.model.recommendations

import com.google.gson.annotations.SerializedName

data class RecommendationsResponseDTO(
    @SerializedName("monetateDecisions")
    val monetateDecisions: List<Any>? = null,
    @SerializedName("placements")
    val placements: List<PlacementsDTO>? = null
)
