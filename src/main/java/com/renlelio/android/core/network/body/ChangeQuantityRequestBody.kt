package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Identifies a basket line by basketItemId rather than skuId, paired with its quantity.
 */
data class ChangeQuantityRequestBody(
    @JsonField("basketItemId")
    val basketItemId: String,
    @JsonField("quantity")
    val quantity: Int,
)
