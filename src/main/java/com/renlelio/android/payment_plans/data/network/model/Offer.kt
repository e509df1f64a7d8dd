/*
 * Gson model of one credit offer; amounts and rate stay strings as received, and
 * totalAmountPayable may be null.
 */
package com.renlelio.android.payment_plans.data.network.model

import com.google.gson.annotations.SerializedName

data class Offer(
    @SerializedName("summary")
    val summary: String,
    @SerializedName("productCost")
    val productCost: String,
    @SerializedName("totalAmountPayable")
    val totalAmountPayable: String?,
    @SerializedName("interestRate")
    val interestRate: String
)
