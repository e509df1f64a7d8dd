package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

import com.renlelio.android.core.models.ASAFProperties

/**
 * The item added to a wish list: its SKU and, for made-to-order items, the chosen properties.
 */
data class WishListBody(
    @SerializedName("skuId")
    val skuId: String,

    @SerializedName("asafProperties")
    val asafProperties: ASAFProperties?,
)
