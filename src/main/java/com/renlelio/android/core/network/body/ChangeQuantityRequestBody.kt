/*
 * One entry of a batch quantity update, pairing a basketItemId with a quantity.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class ChangeQuantityRequestBody(
    @SerializedName("basketItemId")
    val basketItemId: String,
    @SerializedName("quantity")
    val quantity: Int,
)
