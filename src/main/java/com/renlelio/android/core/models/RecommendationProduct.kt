package com.renlelio.android.core.models

import com.google.gson.annotations.SerializedName as JsonField

data class RecommendationProduct(
    @JsonField("sku") val sku: String,
    @JsonField("productId") val productId: String
)
