/*
 * Gson maps the JSON sku and productId keys onto these fields.
 */
package com.renlelio.android.core.models

import com.google.gson.annotations.SerializedName

data class RecommendationProduct(
    @SerializedName("sku") val sku: String,
    @SerializedName("productId") val productId: String
)
