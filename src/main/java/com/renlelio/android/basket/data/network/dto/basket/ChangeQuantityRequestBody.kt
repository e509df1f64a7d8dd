/*
 * Single entry of a quantity change request, pairing a basket item ID with an integer quantity.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class ChangeQuantityRequestBody(
    @SerializedName("basketItemId")
    val basketItemId: String,
    @SerializedName("quantity")
    val quantity: Int,
)
