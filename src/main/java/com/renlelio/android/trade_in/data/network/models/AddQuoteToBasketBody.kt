package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The property names match the JsonField keys exactly, and neither may be null.
 */
data class AddQuoteToBasketBody(
    @JsonField("enquiryID")
    val enquiryID: String,
    @JsonField("paymentType")
    val paymentType: String,
)
