package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * The property names match the SerializedName keys exactly, and neither may be null.
 */
data class AddQuoteToBasketBody(
    @SerializedName("enquiryID")
    val enquiryID: String,
    @SerializedName("paymentType")
    val paymentType: String,
)
