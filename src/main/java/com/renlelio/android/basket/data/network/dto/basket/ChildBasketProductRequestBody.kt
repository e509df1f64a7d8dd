/*
 * Request body that identifies a child basket product by its SKU ID only.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class ChildBasketProductRequestBody(
    // SKU ID
    @SerializedName("skuId")
    val skuId: String,
)
