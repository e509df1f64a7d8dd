package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Maps the id from either "basketId" or "basketID", the two key spellings listed.
 */
data class ExpressCheckoutResponse(
    @JsonField(value = "basketId", alternate = ["basketID"])
    val basketId: String
)
