/*
 * Gson request body for recommendations with products, placement names and a required
 * click-tracking URL; the nullable IDs default to null, and Gson by default leaves null fields
 * out.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

import com.renlelio.android.core.models.RecommendationProduct

data class RecommendationBody(
    @SerializedName("products") val products: List<RecommendationProduct>,
    @SerializedName("placements") val placements: List<String>,
    @SerializedName("monetateId") val monetateId: String? = null,
    @SerializedName("shopperId") val shopperId: String? = null,
    @SerializedName("clickTrackingURL") val clickTrackingURL: String,
    @SerializedName("sessionId") val sessionId: String? = null,
)
