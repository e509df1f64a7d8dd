package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * One recommended product. Each property binds to the JSON key named in its SerializedName.
 */
data class RecommendationDto(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("viewType")
    val viewType: String,
    @SerializedName("dataType")
    val dataType: String
)
