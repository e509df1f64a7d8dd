package com.renlelio.android.core.models

import json.JsonField

data class RecommendationProduct(
    @JsonField("sku") val sku: String,
    @JsonField("productId") val productId: String
)
