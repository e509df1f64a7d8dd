/*
 * Child entry for BasketProductRequestBody.childItems, identified only by skuId.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class ChildBasketProductRequestBody(
    @SerializedName("skuId")
    val skuId: String,
)
