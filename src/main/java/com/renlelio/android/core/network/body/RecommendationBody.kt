package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as b_2

import com.renlelio.android.core.models.RecommendationProduct

/**
 * clickTrackingURL is required while the ids default to null, and products and placements may be
 * empty.
 */
data class RecommendationBody(
    @b_2("products") val products: List<RecommendationProduct>,
    @b_2("placements") val placements: List<String>,
    @b_2("monetateId") val monetateId: String? = null,
    @b_2("shopperId") val shopperId: String? = null,
    @b_2("clickTrackingURL") val clickTrackingURL: String,
    @b_2("sessionId") val sessionId: String? = null,
)
