/*
 * Gson model holding a basket id, read from key basketId or basketID.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class ExpressCheckoutResponse(
    @SerializedName(value = "basketId", alternate = ["basketID"])
    val basketId: String
)
