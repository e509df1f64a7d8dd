package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Holds only the SKU id, which is required and never null.
 */
data class ProductLite(
        @JsonField(value = "skuId")
        val skuId: String
)
