package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A child item carries only a skuId, with no quantity of its own.
 */
data class ChildBasketProductRequestBody(
    @JsonField("skuId")
    val skuId: String,
)
