package com.renlelio.android.payment_plans.data.network.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Amounts and the rate stay as strings. Only totalAmountPayable may be null.
 */
data class Offer(
    @JsonField("summary")
    val summary: String,
    @JsonField("productCost")
    val productCost: String,
    @JsonField("totalAmountPayable")
    val totalAmountPayable: String?,
    @JsonField("interestRate")
    val interestRate: String
)
