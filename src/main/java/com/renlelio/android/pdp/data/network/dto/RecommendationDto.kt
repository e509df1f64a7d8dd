package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * One recommended product. Each property binds to the JSON key named in its JsonField.
 */
data class RecommendationDto(
    @JsonField("productId")
    val productId: String,
    @JsonField("brand")
    val brand: String,
    @JsonField("title")
    val title: String,
    @JsonField("viewType")
    val viewType: String,
    @JsonField("dataType")
    val dataType: String
)
