/*
 * Gson model identifying a product solely by its SKU id string.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class ProductLite(
        @SerializedName(value = "skuId")
        val skuId: String
)
